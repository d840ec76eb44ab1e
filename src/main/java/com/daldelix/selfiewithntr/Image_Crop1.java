/*
 * Uses the same layout and BitmapHolder image as Image_Crop, but sends its two buttons to
 * CropDoneListener. It sets the title to 18 sp instead of loading a typeface. It also resizes the
 * back and save buttons from the screen size, keeping both vertically centred, the back one near
 * the left edge and the save one aligned right.
 */
package com.daldelix.selfiewithntr;

import app.splash.CropDoneListener;

import shared.BitmapHolder;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldelix.selfiewithntr.cropper.CropImageView;

public class Image_Crop1 extends Activity {

	public ImageView backButton , saveButton;

	public CropImageView cropImageView;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_image_crop);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        cropImageView = ((CropImageView) findViewById(R.id.CropImageView));


		backButton = (ImageView) findViewById(R.id.backImage);
        saveButton = (ImageView) findViewById(R.id.colorButtonImage);

        TextView title = (TextView) findViewById(R.id.titleText);

        title.setTextSize(18);

        cropImageView.setImageUriAsync(BitmapHolder.imageUri);
        cropImageView.setFixedAspectRatio(false);

		saveButton.setOnClickListener(new CropDoneListener(this, 0));

		backButton.setOnClickListener(new CropDoneListener(this, 1));

		// Width and height scale separately from the 1080x1920 frame. A 720x1280 screen gives 63
		// by 63 pixels, but a 720x1440 screen gives 63 by 71, so the button is only square on 9:16
		// screens.
		RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(95 * getResources().getDisplayMetrics().widthPixels / 1080, 95 * getResources().getDisplayMetrics().heightPixels / 1920);

		parms.addRule(RelativeLayout.CENTER_VERTICAL);

		// The left margin is 30*width/1080, which is 20 pixels on a 720-pixel-wide screen.
		parms.setMargins(30 * getResources().getDisplayMetrics().widthPixels / 1080,0,0,0);

		backButton.setLayoutParams(parms);

		// A second params object is needed because the save button adds ALIGN_PARENT_RIGHT and a
		// right margin; reusing parms would move the back button too.
		RelativeLayout.LayoutParams parms1 = new RelativeLayout.LayoutParams(95 * getResources().getDisplayMetrics().widthPixels / 1080, 95 * getResources().getDisplayMetrics().heightPixels / 1920);

		parms1.addRule(RelativeLayout.CENTER_VERTICAL);
		parms1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		parms1.setMargins(0,0,30 * getResources().getDisplayMetrics().widthPixels / 1080,0);

		saveButton.setLayoutParams(parms1);
	}
}
