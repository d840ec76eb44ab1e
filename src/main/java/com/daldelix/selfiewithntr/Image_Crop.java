/*
 * Shows the image at BitmapHolder.imageUri in a crop view with a free aspect ratio, a styled title
 * and two buttons. The save button is wired to CropClickListener code 0 and the back button to
 * code 1. The URI must be set before this activity starts.
 */
package com.daldelix.selfiewithntr;

import app.splash.CropClickListener;

import shared.BitmapHolder;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldelix.selfiewithntr.cropper.CropImageView;

public class Image_Crop extends Activity {

	public ImageView backButton , saveButton;

	public CropImageView cropImageView;
	public Typeface typeface;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_image_crop);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		LinearLayout layout = (LinearLayout) findViewById(R.id.linear);

        typeface = Typeface.createFromAsset(getAssets(), "Montserrat-Light.otf");
        cropImageView = ((CropImageView) findViewById(R.id.CropImageView));


		backButton = (ImageView) findViewById(R.id.backImage);
        // The save action sits on the view whose id is colorButtonImage.
        saveButton = (ImageView) findViewById(R.id.colorButtonImage);

        TextView title = (TextView) findViewById(R.id.titleText);

        title.setTypeface(typeface);

        // Decoding runs asynchronously, so onCreate returns before the bitmap is ready.
        cropImageView.setImageUriAsync(BitmapHolder.imageUri);
        cropImageView.setFixedAspectRatio(false);

		saveButton.setOnClickListener(new CropClickListener(this, 0));

		backButton.setOnClickListener(new CropClickListener(this, 1));
	}
}
