/*
 * Ties seek bars to the shadow of AddText's preview text. Each bar's value is kept in shadowDx,
 * shadowDy or shadowRadius, so each bar changes one value and reuses the other two. Modes 0 and 1
 * update while the bar moves. Any other mode sets the radius only when the touch ends.
 */
package app.splash;

import android.graphics.Color;
import android.widget.SeekBar;

import com.daldelix.selfiewithntr.AddText;

public final class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final AddText addText;

    public ShadowSeekListener(AddText addText, int mode) {
        this.mode = mode;
        this.addText = addText;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // Progress is shifted down by 10, so progress 0 gives an offset of -10, 10 gives 0
                // and 20 gives 10.
                int prog = progress - 10;

                addText.shadowDy = prog;
                addText.previewText.setShadowLayer(addText.shadowRadius, addText.shadowDx, prog, Color.BLACK);
                break;
            case 1:
                int prog2 = progress - 10;
                addText.shadowDx = prog2;
                addText.previewText.setShadowLayer(addText.shadowRadius, prog2, addText.shadowDy, Color.BLACK);
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                addText.shadowRadius = seekBar.getProgress();
                addText.previewText.setShadowLayer(addText.shadowRadius, addText.shadowDx, addText.shadowDy, Color.BLACK);
                break;
        }
    }
}
