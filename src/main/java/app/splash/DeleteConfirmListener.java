/*
 * Carries out a confirmed delete. It finds the image path through the ActionTask's target, deletes
 * the file, drops the path from MyWork.imagePaths and GridImageAdapter.images, and asks the media
 * scanner to rescan it. It then either refreshes the pager or closes the screen. The type decides
 * which class the target is cast to, so type 3 needs a MyworkShowClickListener target and every
 * other type needs a DeleteClickListener.
 */
package app.splash;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import app.adapters.GridImageAdapter;

import com.daldelix.selfiewithntr.MyWork;
import com.daldelix.selfiewithntr.MyworkShow;
import com.daldelix.selfiewithntr.Save_Show;

import java.io.File;

/**
 * The YES of the delete dialogs. Type 3 deletes the MyworkShow page recorded in pageIndex; any
 * other type deletes the picture of the DeleteClickListener's screen and leaves it.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final int type;
    public final ActionTask task;

    public DeleteConfirmListener(ActionTask task, int type) {
        this.type = type;
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 3:
                MyworkShow show = ((MyworkShowClickListener) task.target).myworkShow;
                // pageIndex was recorded when the dialog opened, and the path is looked up before
                // the list shrinks.
                String path = MyWork.imagePaths.get(show.pageIndex);
                new File(path).delete();
                // Removal is by path, not by index, so the same value serves both lists.
                MyWork.imagePaths.remove(path);
                GridImageAdapter.images.remove(path);
                MediaScannerConnection.scanFile(show, new String[]{path}, null, new MediaScanCompletedListener(0));
                // The pager is rebuilt around the index that the deleted page used to hold.
                show.refreshPager(show.pageIndex);
                return;
            default:
                Save_Show activity = ((DeleteClickListener) task.target).activity;
                String imagePath = activity.imagePath;
                new File(imagePath).delete();
                MyWork.imagePaths.remove(imagePath);
                GridImageAdapter.images.remove(imagePath);
                MediaScannerConnection.scanFile(activity, new String[]{imagePath}, null, new MediaScanCompletedListener(1));
                // The screen closes because its picture is gone; the scan is only requested here
                // and finishes later on its listener.
                activity.finish();
                return;
        }
    }
}
