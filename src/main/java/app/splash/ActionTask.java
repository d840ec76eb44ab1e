/*
 * Runs the follow-up work of a click after a full-screen ad closes, or forwards ad open and close
 * events to a listener. The click listeners in this package show the shared interstitial and then
 * install an ActionTask that holds the listener and an action code. onAdDismissed picks its case
 * by that code. Cases 0 to 5 first clear the shared interstitial and call loadInterstitial with
 * the listener's activity, then run the UI step. The second constructor fixes code 6, which sends
 * onAdShowed and the default branch of onAdDismissed to the listener's f object.
 */
package app.splash;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Pa;
import com.google.android.gms.internal.ads.tt;
import com.daldelix.selfiewithntr.Edit;
import com.daldelix.selfiewithntr.MyworkShow;
import com.daldelix.selfiewithntr.Select_Sticker;

import adapi.FullScreenCallback;
import shared.BitmapHolder;

public final class ActionTask extends FullScreenCallback {
    /**
     * Chooses the case in onAdDismissed and onAdShowed. Codes 0 to 5 must match the listener type
     * cast in that case, and 6 marks the ad-listener form.
     */
    public final int action;
    /**
     * For codes 0 to 5 this is the click listener that showed the ad, and for code 6 it is the
     * listener from the second constructor. Each case casts it to the type it needs.
     */
    public final Object target;

    public ActionTask(View.OnClickListener listener, int action) {
        super();
        this.action = action;
        this.target = listener;
    }

    @Override
    public final void onAdDismissed() {
        switch (this.action) {
            case 0:
                // Every case first clears the interstitial. The next click then checks it again,
                // finds it null and acts at once.
                shared.AdsAndParcels.interstitial = null;
                AddTextClickListener listener = (AddTextClickListener) this.target;
                shared.AdsAndParcels.loadInterstitial(listener.textEditor);
                // Repeats the no-ad branch of AddTextClickListener's default case: it shows the
                // font picker, resets the done image and hides the toolbar.
                listener.textEditor.showFontPicker();
                listener.textEditor.doneImage.setImageResource(2131165308);
                listener.textEditor.toolbarLayout.setVisibility(View.GONE);
                return;
            case 1:
                shared.AdsAndParcels.interstitial = null;
                EditClickListener listener2 = (EditClickListener) this.target;
                shared.AdsAndParcels.loadInterstitial(listener2.editor);
                // Repeats the no-ad branch of EditClickListener code 9, including setting
                // stickerType to 0 before Select_Sticker starts under addRequestCode.
                listener2.editor.resetIcons();
                listener2.editor.resetIcons();
                listener2.editor.hidePanels();
                Edit.stickerType = 0;
                listener2.editor.startActivityForResult(new Intent(listener2.editor.getApplicationContext(), Select_Sticker.class), listener2.editor.addRequestCode);
                return;
            case 2:
                shared.AdsAndParcels.interstitial = null;
                EditClickListener listener3 = (EditClickListener) this.target;
                shared.AdsAndParcels.loadInterstitial(listener3.editor);
                // Counterpart of EditClickListener's default case, which sets stickerType to 1
                // instead of 0.
                listener3.editor.resetIcons();
                listener3.editor.hidePanels();
                Edit.stickerType = 1;
                listener3.editor.startActivityForResult(new Intent(listener3.editor.getApplicationContext(), Select_Sticker.class), listener3.editor.addRequestCode);
                return;
            case 3:
                shared.AdsAndParcels.interstitial = null;
                CropClickListener listener4 = (CropClickListener) this.target;
                shared.AdsAndParcels.loadInterstitial(listener4.crop);
                // The cropped image is handed over through the static BitmapHolder.bitmap before
                // Edit starts, and the crop screen then finishes.
                BitmapHolder.bitmap = listener4.crop.cropImageView.getCroppedImage();
                listener4.crop.startActivity(new Intent(listener4.crop.getApplicationContext(), Edit.class));
                listener4.crop.finish();
                return;
            case 4:
                shared.AdsAndParcels.interstitial = null;
                MyworkShowClickListener listener5 = (MyworkShowClickListener) this.target;
                shared.AdsAndParcels.loadInterstitial(listener5.myworkShow);
                MyworkShow myworkShow = listener5.myworkShow;
                // Saves the pager's current page in pageIndex before the confirm dialog appears.
                // YES and NO get listeners built with codes 3 and 1.
                myworkShow.pageIndex = myworkShow.viewPager.getCurrentItem();
                AlertDialog.Builder builder = new AlertDialog.Builder(listener5.myworkShow);
                builder.setTitle("Confirm Delete !");
                builder.setMessage("Are you sure to delete Image??");
                builder.setPositiveButton("YES", new DeleteConfirmListener(this, 3));
                builder.setNegativeButton("NO", new DialogDismissListener(1));
                builder.show();
                return;
            case 5:
                shared.AdsAndParcels.interstitial = null;
                DeleteClickListener listener6 = (DeleteClickListener) this.target;
                shared.AdsAndParcels.loadInterstitial(listener6.activity);
                // Shows the same confirm dialog as case 4 but saves no page. YES gets
                // DeleteConfirmListener code 5 and NO gets DialogDismissListener code 3.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(listener6.activity);
                builder2.setTitle("Confirm Delete !");
                builder2.setMessage("Are you sure to delete Image??");
                builder2.setPositiveButton("YES", new DeleteConfirmListener(this, 5));
                builder2.setNegativeButton("NO", new DialogDismissListener(3));
                builder2.show();
                return;
            default:
                // tt ad onAdClosed
                tt adListener = (tt) this.target;
                // Every code other than 0 to 5 lands here, including 6 from the ad constructor. A
                // RemoteException from c() is logged, not thrown.
                T1.y_2.b("#008 Must be called on the main UI thread.");
                B1.j_2.d("Adapter called onAdClosed.");
                try {
                    ((Pa) adListener.f).c();
                } catch (RemoteException e) {
                    B1.j_2.k("#007 Could not call remote method.", e);
                }
                return;
        }
    }

    @Override
    public void onAdShowed() {
        switch (this.action) {
            case 6:
                // tt ad onAdOpened
                tt adListener = (tt) this.target;
                // Only code 6 acts when the ad is shown. A RemoteException from q() is logged, not
                // thrown.
                T1.y_2.b("#008 Must be called on the main UI thread.");
                B1.j_2.d("Adapter called onAdOpened.");
                try {
                    ((Pa) adListener.f).q();
                } catch (RemoteException e) {
                    B1.j_2.k("#007 Could not call remote method.", e);
                }
                return;
            default:
                return;
        }
    }

    /**
     * The adapter argument is not stored. The fixed action 6 routes onAdDismissed() and onAdShowed()
     * to the ad callbacks.
     */
    public ActionTask(AbstractAdViewAdapter abstractAdViewAdapter, D1.j_2 listener) {
        super();
        this.action = 6;
        this.target = listener;
    }
}
