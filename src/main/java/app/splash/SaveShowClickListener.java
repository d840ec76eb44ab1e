/*
 * Handles the back, share and home buttons of the Save_Show screen, picked by the type set at
 * construction. Share sends saveShow.imagePath as a file URI through the system chooser. Any type
 * other than 0 or 1 starts FrontScreen from the application context.
 */
package app.splash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.daldelix.selfiewithntr.FrontScreen;
import com.daldelix.selfiewithntr.Save_Show;

import java.io.File;

/**
 * Type 0 goes back, 1 shares the saved picture, any other value opens FrontScreen.
 */
public final class SaveShowClickListener implements View.OnClickListener {

    public final int type;
    public final Save_Show saveShow;

    public SaveShowClickListener(Save_Show saveShow, int type) {
        this.type = type;
        this.saveShow = saveShow;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                saveShow.onBackPressed();
                return;
            case 1:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // imagePath is read at tap time, so its value at that moment is the one that gets
                // shared.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(saveShow.imagePath)));
                saveShow.startActivity(Intent.createChooser(share, "Share Image"));
                return;
            default:
                // FrontScreen is started on top of this screen, and Save_Show itself is not
                // finished here.
                saveShow.startActivity(new Intent(saveShow.getApplicationContext(), FrontScreen.class));
                return;
        }
    }
}
