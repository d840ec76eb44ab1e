/*
 * Applies one of three seek bar adjustments to the shared BitmapHolder.bitmap and shows the result
 * in the Edit screen's imageView. Types 0 and 1 store contrast or brightness on the Edit and pass
 * both current values to Edit.adjustContrastBrightness, so each bar keeps the other's last
 * setting. Any other type sets saturation alone, drawing onto a new copy of the source bitmap, so
 * it does not combine with the contrast and brightness settings.
 */
package app.splash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.daldelix.selfiewithntr.Edit;

import shared.BitmapHolder;

public final class EditSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final int type;
    public final Edit edit;

    public EditSeekListener(Edit edit, int type) {
        this.type = type;
        this.edit = edit;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (type) {
            case 0:
                // Example: progress 0 gives contrast 0.5, progress 50 gives 1.0, and progress 150
                // gives 2.0.
                float contrast = ((float) (progress + 50)) / 100.0f;
                Edit edit = this.edit;
                edit.contrast = contrast;
                edit.imageView.setImageBitmap(Edit.adjustContrastBrightness(BitmapHolder.bitmap, contrast, edit.brightness));

                break;
            case 1:
                // Example: progress 200 gives brightness 0, progress 100 gives -100, and progress
                // 255 gives 55.
                float brightness = (float) (progress - 200);
                Edit edit2 = this.edit;
                edit2.brightness = brightness;
                edit2.imageView.setImageBitmap(Edit.adjustContrastBrightness(BitmapHolder.bitmap, edit2.contrast, brightness));


                break;
            default:
                Edit edit3 = this.edit;
                ImageView imageView = edit3.imageView;
                Bitmap bitmap = BitmapHolder.bitmap;

                // A new ARGB_8888 bitmap of the source's size is made on every change.
                Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap2);
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                // Example: progress 0 gives grayscale, 100 leaves colors as they are, and 200
                // doubles the saturation.
                colorMatrix.setSaturation((float) progress / 100f);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                paint.setColorFilter(filter);
                canvas.drawBitmap(bitmap, 0, 0, paint);
                imageView.setImageBitmap(bitmap2);
                break;
        }
    }

    /**
     * Touch start and stop do nothing for any type; all work happens in onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
