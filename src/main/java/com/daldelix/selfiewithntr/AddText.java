/*
 * Runs the text-editing screen around a preview label. onCreate binds the views, styles the
 * labels, loads the banner and opens the text dialog at once. It then wires every seek bar and
 * button to a listener class built from this activity and an integer code. Views and state sit in
 * public fields so those listeners can reach them. showFontPicker relies on fontAdapter, which
 * onCreate builds from the fonts asset folder.
 */
package com.daldelix.selfiewithntr;

import app.splash.AddTextClickListener;
import app.splash.ItemClickHandler;
import app.splash.DialogButtonListener;
import app.splash.TextInputListener;
import app.splash.ShadowSeekListener;

import app.adapters.FontAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import shared.AdsAndParcels;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

public class AddText extends Activity {
    /**
     * Starts at 0, as do shadowDx and shadowDy; public so listener classes holding this activity
     * can reach it.
     */
    public int shadowRadius = 0;
    public FontAdapter fontAdapter;
    public String[] fontFileNames;
    public ImageView fontButtonImage;
    public LinearLayout toolbarLayout;
    public TextView fontLabelText;
    public TextView sizeLabelText;
    public TextView textViewFour;
    public ColorPicker colorPicker;
    public OpacityBar opacityBar;
    public SVBar svBar;
    public SeekBar sizeSeekBar;
    public SeekBar shadowSeekBar;
    public SeekBar opacitySeekBar;
    public int shadowDx = 0;
    public ImageView closeImage;
    public ImageView doneImage;
    public TextView titleText;
    public TextView previewText;
    public int currentColor = -8323328;
    public int shadowDy = 0;
    public ImageView colorButtonImage;
    public ImageView backImage;

    public boolean textVisible = true;

    public Typeface typeface;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_addtext);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // One instance is loaded from the assets root and reused for the title, three labels and
        // the text dialog's EditText.
        typeface = Typeface.createFromAsset(getAssets(), "Montserrat-Light.otf");

        ((ImageView) findViewById(R.id.backImage)).setOnClickListener(new AddTextClickListener(this, 1));
        toolbarLayout = (LinearLayout) findViewById(R.id.toolbarLayout);
        colorButtonImage = (ImageView) findViewById(R.id.colorButtonImage);
        // The field backImage is bound to the resetImage view, not the backImage view wired just
        // above; that view gets code 1, this one code 6.
        backImage = (ImageView) findViewById(R.id.resetImage);
        fontButtonImage = (ImageView) findViewById(R.id.fontButtonImage);
        closeImage = (ImageView) findViewById(R.id.closeImage);
        doneImage = (ImageView) findViewById(R.id.doneImage);
        titleText = (TextView) findViewById(R.id.titleText);
        previewText = (TextView) findViewById(R.id.previewText);
        fontLabelText = (TextView) findViewById(R.id.textViewFive);
        textViewFour = (TextView) findViewById(R.id.textViewFour);
        sizeLabelText = (TextView) findViewById(R.id.textViewThree);

        titleText.setTypeface(typeface);
        fontLabelText.setTypeface(typeface);
        textViewFour.setTypeface(typeface);
        sizeLabelText.setTypeface(typeface);

        sizeSeekBar = (SeekBar) findViewById(R.id.sizeSeekBar);
        shadowSeekBar = (SeekBar) findViewById(R.id.shadowSeekBar);
        opacitySeekBar = (SeekBar) findViewById(R.id.opacitySeekBar);

        // setTextSize takes scaled pixels here, so the preview starts at 50 sp before any seek bar
        // is touched.
        previewText.setTextSize(50);

        LinearLayout looperLayout = (LinearLayout) findViewById(R.id.looperLayout);
        AdsAndParcels.loadBanner(looperLayout , this);

        doneImage.setOnClickListener(new AddTextClickListener(this, 2));
        // show does not block, so the rest of onCreate still runs and wires the listeners before
        // the user can act; the dialog is seeded with whatever text previewText holds from the
        // layout.
        showTextDialog();

        // One listener class serves all three bars, told apart by code 0 for the opacity bar, 1
        // for the shadow bar and 2 for the size bar.
        opacitySeekBar.setOnSeekBarChangeListener(new ShadowSeekListener(this, 0));
        shadowSeekBar.setOnSeekBarChangeListener(new ShadowSeekListener(this, 1));
        sizeSeekBar.setOnSeekBarChangeListener(new ShadowSeekListener(this, 2));


        // list returns the entry names inside the fonts asset folder; if it throws, the trace is
        // printed and fontFileNames keeps its current value, null on a first creation.
        try {
            fontFileNames = getResources().getAssets().list("fonts");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Built once with the application context and reused by every later showFontPicker call.
        fontAdapter = new FontAdapter(getApplicationContext(), fontFileNames);


        // The seven AddTextClickListener instances in this method differ only by their code, 0
        // through 6.
        previewText.setOnClickListener(new AddTextClickListener(this, 3));
        closeImage.setOnClickListener(new AddTextClickListener(this, 4));
        colorButtonImage.setOnClickListener(new AddTextClickListener(this, 5));
        backImage.setOnClickListener(new AddTextClickListener(this, 6));
        fontButtonImage.setOnClickListener(new AddTextClickListener(this, 0));
    }

    /**
     * Builds a fresh untitled dialog on each call, sized against a 1080x1920 reference frame. The
     * EditText is prefilled from previewText with the caret at the end. Close goes to
     * DialogButtonListener code 0, and confirm hands the EditText and dialog to TextInputListener.
     */
    public final void showTextDialog() {
        final Dialog dialog = new Dialog(AddText.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestWindowFeature has to come before setContentView, or the window rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_text);
        // Asks the system to show the soft keyboard whenever the dialog's window takes input
        // focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


        LinearLayout dialogLayout = (LinearLayout)dialog.findViewById(R.id.dialogLayout);

        // Multiplying before dividing keeps precision. On a 720x1280 screen this gives
        // 827*720/1080 = 551 by 497*1280/1920 = 331 pixels, with the fractions truncated.
        dialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(827 * getResources().getDisplayMetrics().widthPixels / 1080 , 497 * getResources().getDisplayMetrics().heightPixels / 1920));
        // All four sides use the width ratio, so on a 720-pixel-wide screen each padding is
        // 60*720/1080 = 40 pixels whatever the height.
        dialogLayout.setPadding(60 * getResources().getDisplayMetrics().widthPixels / 1080, 60 * getResources().getDisplayMetrics().widthPixels / 1080, 60 * getResources().getDisplayMetrics().widthPixels / 1080, 60 * getResources().getDisplayMetrics().widthPixels / 1080);


        ImageView doneImage = (ImageView)dialog.findViewById(R.id.dialogDoneImage);
        ImageView closeImage = (ImageView)dialog.findViewById(R.id.dialogCloseImage);


        // One params object is shared by both buttons, so any later change to it moves both. On
        // 720x1280 each is 264*720/1080 = 176 wide and 104*1280/1920 = 69 tall.
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(264 * getResources().getDisplayMetrics().widthPixels / 1080, 104 * getResources().getDisplayMetrics().heightPixels / 1920);

        parms.addRule(RelativeLayout.CENTER_IN_PARENT);

        closeImage.setLayoutParams(parms);
        doneImage.setLayoutParams(parms);



        final EditText editText = (EditText) dialog.findViewById(R.id.editText);
        editText.setTypeface(typeface);
        editText.setText(previewText.getText());
        // Puts the cursor after the copied text so typing appends to it.
        editText.setSelection(editText.getText().length());
        closeImage.setOnClickListener(new DialogButtonListener(this, dialog, 0));

        doneImage.setOnClickListener(new TextInputListener(this, editText, dialog));
        dialog.show();
    }

    /**
     * Follows the same dialog recipe as showTextDialog, but taller, and it holds a grid fed by
     * fontAdapter. A tap on a font goes to ItemClickHandler with code 0, together with this
     * dialog.
     */
    public final void showFontPicker() {
        final Dialog dialog = new Dialog(AddText.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fontpicker);

        LinearLayout dialogLayout = (LinearLayout)dialog.findViewById(R.id.dialogLayout);

        // The height ratio is 1127 of 1920, so a 1280-pixel-tall screen gets 1127*1280/1920 = 751
        // pixels.
        dialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(827 * getResources().getDisplayMetrics().widthPixels / 1080 , 1127 * getResources().getDisplayMetrics().heightPixels / 1920));
        dialogLayout.setPadding(60 * getResources().getDisplayMetrics().widthPixels / 1080, 60 * getResources().getDisplayMetrics().widthPixels / 1080, 60 * getResources().getDisplayMetrics().widthPixels / 1080, 60 * getResources().getDisplayMetrics().widthPixels / 1080);



        GridView fontGridView = (GridView) dialog.findViewById(R.id.grid_view);
        fontGridView.setAdapter(fontAdapter);


        fontGridView.setOnItemClickListener(new ItemClickHandler(this, 0, dialog));
        dialog.show();
    }
}
