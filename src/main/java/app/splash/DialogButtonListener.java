/*
 * Handles the two buttons of a dialog opened from AddText, dismissing the dialog afterward in both
 * cases. Code 0 first calls onBackPressed when textVisible is set. Any other code copies the
 * picker's color into currentColor and into the preview text.
 */
package app.splash;

import android.app.Dialog;
import android.view.View;

import com.daldelix.selfiewithntr.AddText;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final AddText text;
    public final Dialog dialog;

    public DialogButtonListener(AddText text, Dialog dialog, int action) {
        this.action = action;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog;
        switch (action) {
            case 0:
                AddText temp = text;
                if (temp.textVisible)
                    temp.onBackPressed();
                dialog = this.dialog;
                break;
            default:
                AddText txt = text;
                txt.currentColor = txt.colorPicker.getColor();
                txt.previewText.setTextColor(txt.currentColor);
                dialog = this.dialog;
                break;
        }
        // This shared final step is reached by both cases.
        dialog.dismiss();
    }
}
