/*
 * Handles a list item click in one of two ways, chosen by the action code. Code 0 loads the font
 * file at the clicked position from fonts/ in the assets, applies it to the AddText preview and
 * dismisses the holder dialog. Any other code passes the position to the h listener taken from the
 * target, together with the controller's field b. It then dismisses b unless the flag i is set.
 */
package app.splash;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.daldelix.selfiewithntr.AddText;

public final class ItemClickHandler implements android.widget.AdapterView.OnItemClickListener {
    public final int action;
    public final Object target;
    public final Object holder;

    public ItemClickHandler(Object target, int action, Object holder) {
        this.action = action;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView viewGroup, View view, int position, long id) {
        switch (action) {
            case 0:
                AddText addText = (AddText) target;
                addText.previewText.setTypeface(Typeface.createFromAsset(addText.getAssets(), "fonts/" + addText.fontFileNames[position]));
                ((Dialog) holder).dismiss();
                return;
            default:
                e.b_2 params = (e.b_2) target;
                DialogInterface.OnClickListener onClickListener = params.h;
                e.d_2 controller = (e.d_2) holder;
                onClickListener.onClick(controller.b, position);
                if (!params.i) {
                    controller.b.dismiss();
                    return;
                }
                return;
        }
    }
}
