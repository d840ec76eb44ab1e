/*
 * Handles the clicks of the text-editing screen, choosing among six cases by the action code fixed
 * at construction. Each case works on the public fields of the AddText activity: the preview text,
 * the color picker and its bars, the done image and the toolbar layout. Most cases end by
 * resetting the done image and hiding the toolbar. Case 5 renders the preview into a bitmap and
 * returns it to Edit. The default case shows a loaded interstitial first and leaves the follow-up
 * to ActionTask code 0.
 */
package app.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daldelix.selfiewithntr.AddText;
import com.daldelix.selfiewithntr.Edit;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

public final class AddTextClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 5 runs the default case.
     */
    public final int action;
    public final AddText textEditor;

    public AddTextClickListener(AddText textEditor, int action) {
        this.action = action;
        this.textEditor = textEditor;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                int heightPixels;
                AddText addText = textEditor;
                Dialog dialog = new Dialog(addText);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(2131427444);
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(2131231045);
                int widthPixels = addText.getResources().getDisplayMetrics().widthPixels;
                heightPixels = addText.getResources().getDisplayMetrics().heightPixels;
                // Sizes are scaled from a 1080 by 1920 reference with integer division that rounds
                // down. On a 720 by 1280 screen the panel is 720*827/1080 = 551 by 1280*1280/1920
                // = 853 pixels.
                linearLayout.setLayoutParams(new RelativeLayout.LayoutParams((widthPixels * 827) / 1080, (heightPixels * 1280) / 1920));
                // Padding follows the width only: 60 px at width 1080 and 40 px at width 720.
                int dimension = (widthPixels * 60) / 1080;
                linearLayout.setPadding(dimension, dimension, dimension, dimension);
                ImageView imageView = (ImageView) dialog.findViewById(2131230866);
                ImageView imageView2 = (ImageView) dialog.findViewById(2131231129);
                // The picker and both bars are stored on the activity so that DialogButtonListener
                // code 1 can later read the chosen color from colorPicker.
                addText.colorPicker = (ColorPicker) dialog.findViewById(2131231163);
                addText.svBar = (SVBar) dialog.findViewById(2131231261);
                addText.opacityBar = (OpacityBar) dialog.findViewById(2131231133);
                // Both dialog buttons share this one centered LayoutParams instance, 264 by 104 on
                // the reference screen.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((addText.getResources().getDisplayMetrics().widthPixels * 264) / 1080, (heightPixels * 104) / 1920);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(layoutParams);
                imageView2.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((addText.getResources().getDisplayMetrics().widthPixels * 650) / 1080, (addText.getResources().getDisplayMetrics().heightPixels * 650) / 1920);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                addText.colorPicker.setLayoutParams(layoutParams2);
                // Attach the SV bar, then the opacity bar, to the picker and sync them with its color
                addText.colorPicker.addSVBar(addText.svBar);
                addText.colorPicker.addOpacityBar(addText.opacityBar);
                // The old center color and all three controls start from currentColor, so the
                // picker opens on the text's present color.
                addText.colorPicker.setOldCenterColor(addText.currentColor);
                addText.colorPicker.setColor(addText.currentColor);
                addText.svBar.setColor(addText.currentColor);
                addText.opacityBar.setColor(addText.currentColor);
                // ActionClickListener code 0 only dismisses the dialog. DialogButtonListener code
                // 1 stores the color, tints the preview and then dismisses.
                imageView.setOnClickListener(new ActionClickListener(dialog, 0));
                imageView2.setOnClickListener(new DialogButtonListener(addText, dialog, 1));
                dialog.show();
                addText.doneImage.setImageResource(2131165308);
                addText.toolbarLayout.setVisibility(View.GONE);
                return;
            case 1:
                textEditor.onBackPressed();
                return;
            case 2:
                AddText addText2 = textEditor;
                addText2.doneImage.setImageResource(2131165308);
                // Toggles the toolbar. The done image is reset first and switches to the other
                // resource only when the toolbar is shown.
                if (addText2.toolbarLayout.getVisibility() == View.GONE) {
                    addText2.toolbarLayout.setVisibility(View.VISIBLE);
                    addText2.doneImage.setImageResource(2131165307);
                    return;
                } else {
                    addText2.toolbarLayout.setVisibility(View.GONE);
                    return;
                }
            case 3:
                // Cases 3 and 4 run the same steps: open the text dialog, reset the done image and
                // hide the toolbar.
                AddText addText3 = textEditor;
                addText3.showTextDialog();
                addText3.doneImage.setImageResource(2131165308);
                addText3.toolbarLayout.setVisibility(View.GONE);
                return;
            case 4:
                AddText addText4 = textEditor;
                addText4.showTextDialog();
                addText4.doneImage.setImageResource(2131165308);
                addText4.toolbarLayout.setVisibility(View.GONE);
                return;
            case 5:
                AddText addText5 = textEditor;
                // The bitmap takes the preview's current size. A view with zero width or height
                // makes Bitmap.createBitmap throw an IllegalArgumentException.
                int height = addText5.previewText.getHeight();
                int width = addText5.previewText.getWidth();
                // The background is cleared so that only the drawn text lands in the ARGB bitmap.
                addText5.previewText.setBackgroundColor(Color.TRANSPARENT);
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                addText5.previewText.layout(0, 0, width, height);
                addText5.previewText.draw(canvas);
                // The image reaches Edit through the static Edit.textBitmap. The result intent
                // only comes with RESULT_OK.
                Edit.textBitmap = createBitmap;
                addText5.setResult(Activity.RESULT_OK, new Intent(addText5.getApplicationContext(), Edit.class));
                addText5.finish();
                return;
            default:
                // When an interstitial is loaded, the font picker is deferred to ActionTask action 0.
                // That task clears it and then does the same three steps as the else branch.
                adbase.Interstitial ad = shared.AdsAndParcels.interstitial;
                final AddText addText6 = textEditor;
                if (ad != null) {
                    ad.show(addText6);
                    shared.AdsAndParcels.interstitial.setCallback(new ActionTask(this, 0));
                    return;
                } else {
                    addText6.showFontPicker();
                    addText6.doneImage.setImageResource(2131165308);
                    addText6.toolbarLayout.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
