package app.splash;

import android.content.DialogInterface;

/**
 * The NO of the delete dialogs: closes the dialog and keeps everything.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int type;

    public DialogDismissListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
