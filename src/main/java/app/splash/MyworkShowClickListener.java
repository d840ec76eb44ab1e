/*
 * Handles the back, share and delete buttons of the MyworkShow pager screen, chosen by the type
 * set at construction. Sharing takes the pager's current item as an index into MyWork.imagePaths,
 * so the pager order and that list must agree. Deleting records the current item in
 * myworkShow.pageIndex. It then hands YES to a DeleteConfirmListener of type 3, which reads this
 * listener back through ActionTask.target.
 */
package app.splash;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.daldelix.selfiewithntr.MyWork;
import com.daldelix.selfiewithntr.MyworkShow;

import java.io.File;

import adbase.Interstitial;

/**
 * Type 0 goes back, 1 shares the current page, any other value asks before deleting it (through
 * ActionTask 4 when an interstitial is loaded).
 */
public final class MyworkShowClickListener implements View.OnClickListener {

    public final int type;
    /**
     * Read by DeleteConfirmListener case 3 through the ActionTask target.
     */
    public final MyworkShow myworkShow;

    public MyworkShowClickListener(MyworkShow myworkShow, int type) {
        this.type = type;
        this.myworkShow = myworkShow;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                myworkShow.onBackPressed();
                return;
            case 1:
                MyworkShow show = myworkShow;
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // The current pager item indexes MyWork.imagePaths, and the path goes into
                // EXTRA_STREAM as a file URI.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(MyWork.imagePaths.get(show.viewPager.getCurrentItem()))));
                show.startActivity(Intent.createChooser(share, "Share Image"));
                return;
            default:
                Interstitial ad = shared.AdsAndParcels.interstitial;
                if (ad != null) {
                    ad.show(myworkShow);
                    // The callback is set after show(), on the shared field, and it wraps this
                    // listener as its target.
                    shared.AdsAndParcels.interstitial.setCallback(new ActionTask(this, 4));
                } else {
                    // Mirrors ActionTask 4. Keep the two in step.
                    myworkShow.pageIndex = myworkShow.viewPager.getCurrentItem();
                    AlertDialog.Builder builder = new AlertDialog.Builder(myworkShow);
                    builder.setTitle("Confirm Delete !");
                    builder.setMessage("Are you sure to delete Image??");
                    // Type 3 selects DeleteConfirmListener's MyworkShow branch; the ActionTask
                    // carries this listener so that myworkShow can be reached.
                    builder.setPositiveButton("YES", new DeleteConfirmListener(new ActionTask(this, 4), 3));
                    builder.setNegativeButton("NO", new DialogDismissListener(1));
                    builder.show();
                }
                return;
        }
    }
}
