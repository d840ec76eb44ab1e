/*
 * Lists the image assets of one category folder in a grid so the user can pick one. The static
 * Edit.stickerType, read once at creation, chooses the folder, column count and title, so it must
 * be set before this activity starts. The folder's file names and the category name go to a
 * CategoryAdapter, and the grid's item clicks and the back button are handed to shared listener
 * classes.
 */
package com.daldelix.selfiewithntr;

import listeners.MyWorkItemClickListener;

import app.splash.ActionClickListener;

import app.adapters.CategoryAdapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import shared.AdsAndParcels;

import java.io.InputStream;

public class Select_Sticker extends Activity {


    public Drawable placeholderDrawable;
    public TextView titleText;
    public Typeface titleFont;
    public InputStream assetStream;
    public ImageView backButton;
    public String category;
    public GridView gridView;
    public String[] assetNames;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_face);
        LinearLayout line = (LinearLayout)findViewById(R.id.banner_layout);
        AdsAndParcels.loadBanner(line,this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        titleFont = Typeface.createFromAsset(getAssets(), "Montserrat-Light.otf");

        gridView = findViewById(R.id.grid);
        titleText = findViewById(R.id.headerText);
        titleText.setTypeface(titleFont);
        backButton = findViewById(R.id.backButton);
        // Any exception from listing assets is only printed, so assetNames stays null while
        // category is still set, and the adapter then receives null file names.
        try {
            // Edit.stickerType selects the category: 0 gives a three-column celebrity grid, any other value
            // a four-column sticker grid.
            if (Edit.stickerType == 0) {
                gridView.setNumColumns(3);
                titleText.setText("Celebrity");
                category = "celebrity";

                // AssetManager.list returns the entry names directly inside the assets folder
                // "celebrity", without the folder prefix.
                assetNames = getResources().getAssets().list("celebrity");
            } else {
                gridView.setNumColumns(4);
                titleText.setText("Sticker");
                category = "sticker";


                assetNames = getResources().getAssets().list("sticker");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The adapter is configured through its public fields rather than a constructor, so every
        // field it reads must be assigned before setAdapter.
        CategoryAdapter adapter = new CategoryAdapter();
        adapter.inflater = null;
        adapter.context = this;
        adapter.fileNames = assetNames;
        adapter.category = category;
        // "layout_inflater" is the system service name that Context.LAYOUT_INFLATER_SERVICE holds.
        adapter.inflater = (LayoutInflater) getSystemService("layout_inflater");
        gridView.setAdapter(adapter);
        backButton.setOnClickListener(new ActionClickListener(this, 2));
        // Item clicks are routed to the listener with index 2, which receives this activity.
        gridView.setOnItemClickListener(new MyWorkItemClickListener(this, 2));
    }




}
