/*
 * Handles the delete button of the Save_Show screen. With a shared interstitial loaded it shows
 * the ad and hands the next step to a callback; otherwise it builds the YES/NO dialog at once.
 * Either way a DeleteConfirmListener later reaches activity back through ActionTask.target.
 */
package app.splash;

import android.app.AlertDialog;
import android.view.View;

import com.daldelix.selfiewithntr.Save_Show;

import adbase.Interstitial;

/**
 * Asks before deleting the picture of activity; when an interstitial is loaded, ActionTask 5 asks
 * once it is dismissed.
 */
public final class DeleteClickListener implements View.OnClickListener {

    /**
     * Read by DeleteConfirmListener's default branch to get the image path and the screen to
     * finish.
     */
    public final Save_Show activity;

    public DeleteClickListener(Save_Show activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Interstitial ad = shared.AdsAndParcels.interstitial;
        if (ad != null) {
            ad.show(activity);
            // The callback is set on the shared field after show(), and it wraps this listener as
            // its target.
            shared.AdsAndParcels.interstitial.setCallback(new ActionTask(this, 5));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Confirm Delete !");
            builder.setMessage("Are you sure to delete Image??");
            // Type 5 is not 3, so YES takes DeleteConfirmListener's default branch, which deletes
            // activity's picture and finishes the screen.
            builder.setPositiveButton("YES", new DeleteConfirmListener(new ActionTask(this, 5), 5));
            builder.setNegativeButton("NO", new DialogDismissListener(3));
            builder.show();
        }
    }
}
