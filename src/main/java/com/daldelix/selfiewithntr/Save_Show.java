/*
 * Displays a saved image, whose file path arrives in the launching intent's "path" extra, beneath
 * a banner ad in a fullscreen window. It loads the shared header font, decodes the file into the
 * preview, and attaches listeners to the back, share and home buttons. The button sizes are then
 * computed from the current screen size.
 */
package com.daldelix.selfiewithntr;

import app.splash.SaveShowClickListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import shared.AdsAndParcels;

import java.io.File;

public class Save_Show extends Activity
{
    public ImageView shareButton, homeButton, previewImage, backButton;
    public String imagePath;
    public Typeface montserratFont;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_show);
        LinearLayout line1 = (LinearLayout)findViewById(R.id.banner_container);
        AdsAndParcels.loadBanner(line1,this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        montserratFont = Typeface.createFromAsset(getAssets(), "Montserrat-Light.otf");

        // Installs a VM policy built from a builder with nothing enabled, replacing whatever VM
        // policy was active before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        shareButton = findViewById(R.id.share_button);
        homeButton = findViewById(R.id.home_button);
        previewImage = findViewById(R.id.preview_image);
        backButton = findViewById(R.id.backButton);
        TextView headerText = findViewById(R.id.headerText);
        headerText.setTypeface(montserratFont);

        Intent i = getIntent();
        imagePath = i.getStringExtra("path");
        // The launching intent must carry a "path" string extra, because new File throws
        // NullPointerException on a null path.
        File file = new File(imagePath);
        // decodeFile returns null when the file is missing or not an image, and
        // setImageBitmap(null) then leaves the preview empty.
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
        previewImage.setImageBitmap(bmp);

        // All three buttons share one listener class, told apart only by the index passed with
        // this activity.
        backButton.setOnClickListener(new SaveShowClickListener(this, 0));
        shareButton.setOnClickListener(new SaveShowClickListener(this, 1));
        homeButton.setOnClickListener(new SaveShowClickListener(this, 2));

        // Sizes are scaled from a 1080x1920 reference screen.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Multiplying before dividing keeps integer precision: on a 720x1280 screen the back
        // button becomes 60*720/1080 = 40 by 60*1280/1920 = 40 pixels, with a 40*720/1080 = 26
        // pixel left margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(60 * width / 1080, 60 * height / 1920);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(40 * width / 1080, 0, 0, 0);
        backButton.setLayoutParams(params);
        // The home and share buttons receive this same LayoutParams object, so both are
        // 130*720/1080 = 86 by 130*1280/1920 = 86 pixels on a 720x1280 screen and centred in their
        // parents.
        params = new RelativeLayout.LayoutParams(130 * width / 1080, 130 * height / 1920);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        homeButton.setLayoutParams(params);
        shareButton.setLayoutParams(params);
    }
}
