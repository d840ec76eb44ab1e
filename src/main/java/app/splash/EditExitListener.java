/*
 * Takes the current sticker out of edit mode on click, in the same way for types 0, 1 and 2; any
 * other type does nothing. The sticker is read from the static Edit.currentSticker at click time,
 * so the listener holds no screen reference, and a null sticker is skipped.
 */
package app.splash;

import android.view.View;

import com.daldelix.selfiewithntr.Edit;

import sticker.StickerView;

public final class EditExitListener implements View.OnClickListener {

    public final int type;

    public EditExitListener(int type) {
        this.type = type;
    }


    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                StickerView sticker = Edit.currentSticker;
                if (sticker != null) {
                    sticker.setInEdit(false);
                }
                break;
            case 1:
                StickerView sticker1 = Edit.currentSticker;
                if (sticker1 != null) {
                    sticker1.setInEdit(false);
                }
                break;
            case 2:
                StickerView sticker2 = Edit.currentSticker;
                if (sticker2 != null) {
                    sticker2.setInEdit(false);
                }
                break;
            default:
                break;
        }
    }
}
