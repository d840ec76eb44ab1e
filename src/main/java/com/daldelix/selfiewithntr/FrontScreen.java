/*
 * Runs the start screen: asks for storage write and read access, shows the banner and four image
 * buttons, and handles activity results. A result with code 111 (gallery) or 100 (camera) ends
 * with a URI stored in the static BitmapHolder.imageUri before Image_Crop starts. Image_Crop reads
 * that field, so it must be set before that activity opens. The buttons only get listeners built
 * from this activity and a code.
 */
package com.daldelix.selfiewithntr;

import app.splash.FrontScreenClickListener;
import app.splash.FrontClickListener;

import shared.BitmapHolder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import shared.AdsAndParcels;

import base.BaseActivity;

import support.PermissionUtils;

import java.io.File;

public class FrontScreen extends BaseActivity {

    public static final int defaultRequestCode = 0;

    /**
     * Results are matched against these in onActivityResult: 100 selects the camera branch and 111
     * the gallery branch.
     */
    public final int cameraRequestCode = 100;
    public final int galleryRequestCode = 111;

    @Override
    public final void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // Needs RESULT_OK and a non-null Intent. A cancelled pick falls to the else branch,
            // where the camera test also fails, so nothing happens.
            if (requestCode == galleryRequestCode && resultCode == RESULT_OK && null != data) {

                BitmapHolder.imageUri = data.getData();

                // getData can still be null, so Image_Crop starts only when a URI came back.
                if(BitmapHolder.imageUri != null)
                    startActivity(new Intent( getApplicationContext(  ), Image_Crop.class ));

            } else {
                if (requestCode == cameraRequestCode && resultCode == RESULT_OK ) {

                    // Camera result: looks for temp.jpg in the storage root; if none is found, f
                    // stays the root directory. The root may not be listable, so it is not listed.
                    File f = new File(Environment.getExternalStorageDirectory().toString());
                    File temp = new File(f, "temp.jpg");
                    if (temp.exists()) {
                        f = temp;
                    }

                    // Whatever f ended up as, temp.jpg or the storage root, is what Image_Crop
                    // loads.
                    BitmapHolder.imageUri = Uri.fromFile(f);

                    if(BitmapHolder.imageUri != null)
                        startActivity(new Intent( getApplicationContext(  ), Image_Crop.class ));


                }
            }
        } catch (Exception e) {

            e.toString();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks only when access is not granted and no rationale is due; if a rationale should be
        // shown, nothing is requested here.
        if (PermissionUtils.checkPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && !PermissionUtils.shouldShowRationale(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) ) {

            PermissionUtils.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }

        // Both requests use code 1 and go out back to back, because requestPermissions returns
        // without waiting for the user's answer.
        if (PermissionUtils.checkPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && !PermissionUtils.shouldShowRationale(this, Manifest.permission
                .READ_EXTERNAL_STORAGE)) {

            PermissionUtils.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        }

        // The screen is built right after the requests, while the permission dialogs may still be
        // pending.
        setContentView(R.layout.main_frontscreen);
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        AdsAndParcels.loadBanner(mainLayout , this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        ((ImageView) findViewById(R.id.myworkImage)).setOnClickListener(new FrontClickListener(this, 0));

        ((ImageView) findViewById(R.id.picturesImage)).setOnClickListener(new FrontClickListener(this, 1));

        ((ImageView) findViewById(R.id.callusImage)).setOnClickListener(new FrontScreenClickListener(this, 0));

        ((ImageView) findViewById(R.id.cameraImage)).setOnClickListener(new FrontScreenClickListener(this, 1));
    }
}
