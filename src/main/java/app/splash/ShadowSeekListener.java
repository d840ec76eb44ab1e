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
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (mode) {
            case 0:
                int prog = i - 10;

                addText.styleIndex = prog;
                // setShadowLayer takes radius, dx, dy. alignmentIndex is the radius, shadowIndex
                // is dx and styleIndex is dy.
                addText.previewText.setShadowLayer(addText.alignmentIndex, addText.shadowIndex, prog, Color.BLACK);
                break;
            case 1:
                int prog2 = i - 10;
                addText.shadowIndex = prog2;
                addText.previewText.setShadowLayer(addText.alignmentIndex, prog2, addText.styleIndex, Color.BLACK);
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
                // Other modes update the radius only on release. They use the raw, unshifted
                // progress.
                addText.alignmentIndex = seekBar.getProgress();
                addText.previewText.setShadowLayer(addText.alignmentIndex, addText.shadowIndex, addText.styleIndex, Color.BLACK);
                break;
        }
    }
}
