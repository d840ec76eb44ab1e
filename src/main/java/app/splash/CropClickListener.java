/*
 * Handles two buttons of the Image_Crop screen, chosen by type: type 0 finishes the crop, and any
 * other type goes back. For type 0, a loaded shared interstitial is shown first, with an
 * ActionTask of code 3 set as its callback. Without one, the cropped image goes into
 * BitmapHolder.bitmap, Edit opens and the crop screen closes.
 */
package app.splash;

import android.content.Intent;
import android.view.View;

import com.daldelix.selfiewithntr.Edit;
import com.daldelix.selfiewithntr.Image_Crop;

import adbase.Interstitial;
import shared.BitmapHolder;

public final class CropClickListener implements View.OnClickListener {

    public final int type;
    public final Image_Crop crop;

    public CropClickListener(Image_Crop image_Crop, int type) {
        this.type = type;
        this.crop = image_Crop;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Interstitial ad = shared.AdsAndParcels.interstitial;
                if (ad != null) {
                    ad.show(crop);
                    // The callback is set on the same shared interstitial right after show is
                    // called.
                    shared.AdsAndParcels.interstitial.setCallback(new ActionTask(this, 3));
                } else {
                    Image_Crop image_Crop = crop;

                    // The image travels to Edit only through this static field, so it is set
                    // before the activity starts.
                    BitmapHolder.bitmap = image_Crop.cropImageView.getCroppedImage();
                    image_Crop.startActivity(new Intent(image_Crop.getApplicationContext(), Edit.class));
                    image_Crop.finish();
                }
                break;
            default:
                crop.onBackPressed();
                break;
        }
    }
}
