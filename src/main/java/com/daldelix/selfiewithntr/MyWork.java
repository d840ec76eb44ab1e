/*
 * Shows the images saved in an external-storage folder as a grid. onCreate clears the static
 * imagePaths and fills it, along with the adapter's own list, from the folder's non-empty files.
 * It also keeps the adapter and folderPath in static fields. MyworkShow reads imagePaths and
 * currentPosition from here, so this screen must have run first. onResume only tells the adapter
 * to redraw.
 */
package com.daldelix.selfiewithntr;

import listeners.MyWorkItemClickListener;

import app.splash.ActionClickListener;

import app.adapters.GridImageAdapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import shared.AdsAndParcels;

import java.io.File;
import java.util.ArrayList;

public class MyWork extends Activity {

    public Typeface typeface;

    public GridView gridView;

    public ImageView backButton;

    /**
     * Static and final, so one list lives for the whole process; it is cleared and refilled, not
     * replaced, and other screens keep seeing the current contents.
     */
    public static final ArrayList <String> imagePaths = new ArrayList<String>();

    public static GridImageAdapter imageAdapter = null;

    public static String folderPath;

    public static int currentPosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_mywork);
        LinearLayout mainLayout = (LinearLayout)findViewById(R.id.myworkLayout);
        AdsAndParcels.loadBanner( mainLayout , this );


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        typeface = Typeface.createFromAsset(getAssets(), "Montserrat-Light.otf");


        String pictures = getResources().getString(R.string.pictures);
        String directoryname = getString(R.string.folder_name);

        gridView = (GridView) findViewById(R.id.grdImages);
        backButton = (ImageView) findViewById(R.id.backImage);

        TextView title = (TextView) findViewById(R.id.titleText);

        title.setTypeface(typeface);

        backButton.setOnClickListener(new ActionClickListener(this, 1));

        imagePaths.clear();

        // The two resources are joined with no separator, so any slash between them must come from
        // the pictures string itself.
        folderPath = "/" + pictures + directoryname;
        String myfilepath = Environment.getExternalStorageDirectory().getAbsolutePath() + folderPath;

        File f = new File(myfilepath);


        // Each onCreate replaces the static adapter with a new one built with the screen density.
        imageAdapter = new GridImageAdapter(this, getResources().getDisplayMetrics().densityDpi);

        gridView.setAdapter(imageAdapter);

        // listFiles returns null when the folder is missing or unreadable
        File[] images = f.listFiles();
        if (images != null) {
            // Both lists receive the same paths in the same order, so a grid position indexes
            // imagePaths too.
            imageAdapter.images.clear();
            for (File image : images) {
                // add image path to array list
                if (image.length() > 0){
                    imageAdapter.images.add(image.getAbsolutePath());
                    imagePaths.add(image.getAbsolutePath());
                }
            }
        }

        gridView.setOnItemClickListener(new MyWorkItemClickListener(this, 1));

        imageAdapter.notifyDataSetChanged();



    }

    @Override
    public final void onResume() {

        super.onResume();
        // The folder is not rescanned here, so files added since onCreate only show once the
        // activity is recreated.
        imageAdapter.notifyDataSetChanged();

    }
}
