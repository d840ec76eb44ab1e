/*
 * Handles two buttons of the Image_Crop1 screen, chosen by type. Type 0 stores the cropped image
 * in BitmapHolder.bitmap and closes the screen with RESULT_OK. Any other type goes back.
 */
package app.splash;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daldelix.selfiewithntr.Edit;
import com.daldelix.selfiewithntr.Image_Crop1;

import shared.BitmapHolder;

public final class CropDoneListener implements View.OnClickListener {

    public final int type;
    public final Image_Crop1 crop;


    public CropDoneListener(Image_Crop1 imageCrop1, int type) {
        this.type = type;
        this.crop = imageCrop1;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Image_Crop1 image_Crop1 = crop;

                BitmapHolder.bitmap = image_Crop1.cropImageView.getCroppedImage();
                // The Intent carries no extras; the crop is passed only through
                // BitmapHolder.bitmap, which is set just before.
                image_Crop1.setResult(Activity.RESULT_OK, new Intent(image_Crop1.getApplicationContext(), Edit.class));
                image_Crop1.finish();
                break;
            default:
                crop.onBackPressed();
                break;
        }
    }
}
