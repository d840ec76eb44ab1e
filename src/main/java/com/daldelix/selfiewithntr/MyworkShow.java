/*
 * Pages through MyWork.imagePaths in a ViewPager, starting at MyWork.currentPosition, so MyWork
 * must have filled those static fields first. Back, share and delete go to MyworkShowClickListener
 * codes 0, 1 and 2. refreshPager rebuilds the pager after the list changes and leaves the screen
 * once it is empty. Button sizes scale from a 1080x1920 reference frame.
 */
package com.daldelix.selfiewithntr;

import app.splash.MyworkShowClickListener;

import app.adapters.LayoutAdapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import shared.AdsAndParcels;

public class MyworkShow extends Activity {

    public ViewPager viewPager;

    public ImageView backButton;

    public ImageView shareButton;

    public ImageView deleteButton;

    public int pageIndex;

    public Typeface typeface;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_myworkshow);
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.myworkShowLayout);
        AdsAndParcels.loadBanner(mainLayout, this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        typeface = Typeface.createFromAsset(getAssets(), "Montserrat-Light.otf");


        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        shareButton = (ImageView) findViewById(R.id.shareImage);
        deleteButton = (ImageView) findViewById(R.id.deleteImage);
        backButton = (ImageView) findViewById(R.id.backImage);

        viewPager = (ViewPager) findViewById(R.id.my_viewpager);


        LayoutAdapter layoutAdapter = new LayoutAdapter(this, MyWork.imagePaths);
        viewPager.setAdapter(layoutAdapter);
        viewPager.setCurrentItem(MyWork.currentPosition);


        TextView title = (TextView) findViewById(R.id.titleText);

        title.setTypeface(typeface);


        backButton.setOnClickListener(new MyworkShowClickListener(this, 0));

        shareButton.setOnClickListener(new MyworkShowClickListener(this, 1));

        deleteButton.setOnClickListener(new MyworkShowClickListener(this, 2));

        // Share and delete share one params object, each centred in its parent; on 720x1280 that
        // is 130*720/1080 = 86 by 130*1280/1920 = 86 pixels.
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams( 130 * getResources().getDisplayMetrics().widthPixels / 1080 , 130 * getResources().getDisplayMetrics().heightPixels / 1920);


        parms.addRule(RelativeLayout.CENTER_IN_PARENT);
        deleteButton.setLayoutParams(parms);
        shareButton.setLayoutParams(parms);


        RelativeLayout.LayoutParams parms1 = new RelativeLayout.LayoutParams( 60 * getResources().getDisplayMetrics().widthPixels / 1080 , 60 * getResources().getDisplayMetrics().heightPixels / 1920);

        parms1.addRule(RelativeLayout.CENTER_VERTICAL);

        // The back button is 40x40 pixels on a 720x1280 screen, with a left margin of 40*720/1080
        // = 26 pixels.
        parms1.setMargins(40 * getResources().getDisplayMetrics().widthPixels / 1080,0,0,0);

        backButton.setLayoutParams(parms1);
    }

    /**
     * Makes a new adapter over the current list instead of notifying the old one, then picks the
     * page. An empty list leaves via super.onBackPressed, and a position past the end steps back
     * one. Any other index is kept, so the next image takes its place. Example: with 3 paths left
     * and position 3, page 2 is shown.
     */
    public final void refreshPager(int position) {

        LayoutAdapter layoutAdapter = new LayoutAdapter(this, MyWork.imagePaths);
        viewPager.setAdapter(layoutAdapter);

        if (MyWork.imagePaths.size() == 0) {
            super.onBackPressed();
        } else if (position > MyWork.imagePaths.size() - 1) {
            viewPager.setCurrentItem(position - 1);
        } else if (position == 0) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(position);
        }

    }
}
