/*
 * Serves two item lists, picked by type: the MyWork grid of saved works and the Select_Sticker
 * asset grid. host is stored as Object and cast on each click, so type 1 needs a MyWork host and
 * any other type a Select_Sticker host. The MyWork path either stores the position and opens
 * MyworkShow, or shows the interstitial and passes the position to MyWorkAdCallback. The sticker
 * path puts the chosen picture into Edit.textBitmap and finishes with RESULT_OK.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import app.splash.MyWorkAdCallback;

import com.daldelix.selfiewithntr.Edit;
import com.daldelix.selfiewithntr.MyWork;
import com.daldelix.selfiewithntr.MyworkShow;
import com.daldelix.selfiewithntr.Select_Sticker;

import adbase.Interstitial;

/**
 * Type 1 opens a saved work from MyWork (after the interstitial when one is loaded); type 2 hands
 * the chosen Select_Sticker asset back to Edit.
 */
public final class MyWorkItemClickListener implements AdapterView.OnItemClickListener {

    public final int type;
    public final Object host;

    public MyWorkItemClickListener(Object host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (type) {
            case 1:
                MyWork myWork = (MyWork) host;
                Interstitial ad = shared.AdsAndParcels.interstitial;
                if (ad != null) {
                    ad.show(myWork);
                    // The callback is set on the shared field after show(), and it carries this
                    // listener and the tapped position.
                    shared.AdsAndParcels.interstitial.setCallback(new MyWorkAdCallback(this, position));
                } else {
                    // The tapped position reaches the next screen through a static field, not
                    // through the intent.
                    MyWork.currentPosition = position;
                    myWork.startActivity(new Intent(myWork.getApplicationContext(), MyworkShow.class));
                }
                return;
            default:
                Select_Sticker picker = (Select_Sticker) host;
                try {
                    // The asset path is the category folder plus the name at the tapped position,
                    // so assetNames must follow the grid's order.
                    picker.assetStream = picker.getAssets().open(picker.category + "/" + picker.assetNames[position]);
                    picker.placeholderDrawable = Drawable.createFromStream(picker.assetStream, null);
                    // Edit turns this static bitmap into a sticker when the addRequestCode result
                    // arrives.
                    Edit.textBitmap = ((BitmapDrawable) picker.placeholderDrawable).getBitmap();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs even after a failure above, so Edit gets RESULT_OK with whatever
                // textBitmap held before.
                picker.setResult(Activity.RESULT_OK);
                picker.finish();
                return;
        }
    }
}
