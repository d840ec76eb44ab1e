/*
 * Confirms the text dialog. Empty input sets an error on the field and keeps the dialog open.
 * Otherwise the text goes to the preview, textVisible is cleared and the dialog closes.
 */
package app.splash;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.daldelix.selfiewithntr.AddText;

public final class TextInputListener implements View.OnClickListener {
    public final AddText addText;
    public final EditText input;
    public final Dialog dialog;

    public TextInputListener(AddText addText, EditText input, Dialog dialog) {
        this.addText = addText;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String text = input.getText().toString();

        if(text.equals("")) {
            input.setError("Enter Text");
            return;
        }

        addText.textVisible = false;
        addText.previewText.setText(text);
        dialog.dismiss();
    }
}
