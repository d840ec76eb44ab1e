/*
 * Runs the photo editor screen. onCreate takes the working picture from BitmapHolder and wires
 * each button, seek bar and tap area to a small listener object by index. It also fills the frame
 * and effect strips from asset folders and builds the filter list and ImageProcessor before
 * starting EditAsyncTask 0. Static fields share state with other screens: the sticker picker fills
 * textBitmap, and the add result turns it into a StickerView in editLayout. onTouch pans and
 * pinch-zooms the photo, and onActivityResult chains gallery pick, crop and reload through
 * BitmapHolder.
 */
package com.daldelix.selfiewithntr;

import app.adapters.BitmapAdapter;

import app.splash.EditAsyncTask;
import app.splash.EditClickListener;
import app.splash.EditExitListener;
import app.splash.EditSeekListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import shared.AdsAndParcels;

import java.util.ArrayList;

import filter.ImageFilter;
import render.ImageProcessor;
import shared.BitmapHolder;
import sticker.StickerView;

/**
 * The editor: the photo in editLayout with its overlays and stickers, the filter, frame, effect and
 * adjust panels, and the buttons, wired to EditClickListener by index.
 */
public class Edit extends Activity implements View.OnClickListener, View.OnTouchListener {
    /**
     * These are static so other classes can read and change them without holding this activity;
     * currentSticker is the one sticker in edit mode.
     */
    public static int stickerType;
    public static StickerView currentSticker;
    public static RelativeLayout editLayout;
    /**
     * Set by the picker before it returns RESULT_OK; the addRequestCode result turns it into a new
     * sticker.
     */
    public static Bitmap textBitmap;

    public View filterPanel, framePanel, effectPanel, adjustPanel;
    public ImageView filterIcon, frameIcon, effectIcon, adjustIcon, lockIcon;
    public View touchLayer;
    /**
     * The three request codes differ so that onActivityResult can tell the results apart.
     */
    public int addRequestCode = 1;
    public int galleryRequestCode = 2;
    public int cropRequestCode = 3;
    /**
     * Contrast 1 and brightness 0 make the colour matrix in adjustContrastBrightness the identity.
     */
    public float contrast = 1;
    public float brightness = 0;
    public ImageView imageView;
    /**
     * Raw lists: filters holds ImageFilter objects in the order onCreate adds them, and
     * filterPreviews gets no entries here.
     */
    public final ArrayList filters = new ArrayList();
    public final ArrayList filterPreviews = new ArrayList();
    public ImageProcessor imageProcessor;
    public BitmapAdapter filterAdapter;
    public RecyclerView filterList;

    /**
     * The last touch point and finger spread seen by onTouch; lastDistance 0 means no pinch is in
     * progress.
     */
    public float lastX, lastY, lastDistance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_edit);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdsAndParcels.loadBanner((LinearLayout) findViewById(R.id.banner_layout), this);

        editLayout = (RelativeLayout) findViewById(R.id.editLayout);
        imageView = (ImageView) findViewById(R.id.photoImage);
        // BitmapHolder.bitmap must already hold the picture when this screen starts, and the same
        // bitmap feeds imageProcessor below.
        imageView.setImageBitmap(BitmapHolder.bitmap);
        touchLayer = findViewById(R.id.touchLayer);
        touchLayer.setOnTouchListener(this);

        filterPanel = findViewById(R.id.filterPanel);
        framePanel = findViewById(R.id.framePanel);
        effectPanel = findViewById(R.id.effectPanel);
        adjustPanel = findViewById(R.id.adjustPanel);
        filterIcon = (ImageView) findViewById(R.id.filterImage);
        frameIcon = (ImageView) findViewById(R.id.frameImage);
        effectIcon = (ImageView) findViewById(R.id.effectImage);
        adjustIcon = (ImageView) findViewById(R.id.adjustImage);
        lockIcon = (ImageView) findViewById(R.id.lockImage);

        // Button index: 0 save, 1-4 tabs, 5 lock, 6 text, 7 back, 8 gallery, 9 celebrity, 10 sticker.
        int[] buttons = {R.id.saveImage, R.id.filterImage, R.id.frameImage, R.id.effectImage, R.id.adjustImage,
                R.id.lockImage, R.id.textImage, R.id.backImage, R.id.galleryImage, R.id.celebrityImage, R.id.stickerImage};
        // Each button's position in the array is the index EditClickListener receives, so
        // reordering the array changes what each button does.
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new EditClickListener(this, i));
        }
        ((SeekBar) findViewById(R.id.contrastSeekBar)).setOnSeekBarChangeListener(new EditSeekListener(this, 0));
        ((SeekBar) findViewById(R.id.brightnessSeekBar)).setOnSeekBarChangeListener(new EditSeekListener(this, 1));
        ((SeekBar) findViewById(R.id.saturationSeekBar)).setOnSeekBarChangeListener(new EditSeekListener(this, 2));
        // Taps outside a sticker end its edit mode.
        findViewById(R.id.rootLayout).setOnClickListener(new EditExitListener(0));
        findViewById(R.id.editArea).setOnClickListener(new EditExitListener(1));
        touchLayer.setOnClickListener(new EditExitListener(2));

        // Each thumbnail takes the strip's layout height as its width and carries its overlay view
        // as a tag.
        listAssets("frames", (LinearLayout) findViewById(R.id.frameList), (ImageView) findViewById(R.id.frameOverlay));
        listAssets("effects", (LinearLayout) findViewById(R.id.effectList), (ImageView) findViewById(R.id.effectOverlay));

        // Index 0 passes the image through; each of the others replaces only the RGB of the
        // sampled colour and keeps alpha.
        filters.add(new ImageFilter());
        // The weights sum to 1, so a grey of 0.5 in every channel stays 0.5.
        filters.add(shaderFilter("vec3(dot(c.rgb, vec3(0.299, 0.587, 0.114)))"));
        filters.add(shaderFilter("c.rgb * mat3(0.393, 0.769, 0.189, 0.349, 0.686, 0.168, 0.272, 0.534, 0.131)"));
        // Inversion: a channel of 0.2 becomes 0.8.
        filters.add(shaderFilter("1.0 - c.rgb"));
        filterList = (RecyclerView) findViewById(R.id.filterList);
        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageProcessor = new ImageProcessor(this);
        imageProcessor.setImage(BitmapHolder.bitmap);
        // Started last, once filters and imageProcessor are set.
        new EditAsyncTask(this, 0).execute();
    }

    /**
     * Builds a fragment shader from an expression over c, the sampled texel, and keeps c's alpha.
     * It reads the textureCoordinate varying of the default vertex shader it is paired with.
     */
    private static ImageFilter shaderFilter(String rgb) {
        return new ImageFilter(ImageFilter.NO_FILTER_VERTEX_SHADER, "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "void main() {\n"
                + "  lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
                + "  gl_FragColor = vec4(" + rgb + ", c.a);\n"
                + "}");
    }

    /** One thumbnail per picture in the asset folder; a tap shows it on the overlay (the tag). */
    private void listAssets(String folder, LinearLayout list, ImageView overlay) {
        try {
            // list() returns bare names, so the folder is put in front of each name to open it.
            // Any failure stops the loop and is only logged, and the thumbnails added so far stay.
            for (String name : getAssets().list(folder)) {
                ImageView item = new ImageView(this);
                item.setImageBitmap(BitmapFactory.decodeStream(getAssets().open(folder + "/" + name)));
                item.setTag(overlay);
                item.setOnClickListener(this);
                // Using the row height as the width gives square thumbnails when the strip's
                // height is a fixed size.
                list.addView(item, new LinearLayout.LayoutParams(list.getLayoutParams().height, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only listAssets registers this listener here, so the tag is the overlay ImageView and the
     * drawable is the BitmapDrawable that setImageBitmap made.
     */
    @Override
    public void onClick(View view) {
        ((ImageView) view.getTag()).setImageBitmap(((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap());
    }

    /** Moves the photo with one finger and zooms it with two, while the touch layer is enabled. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // With two or more fingers the scale follows the ratio of the new spread to the old one: a
        // spread of 200 then 250 at scale 1 gives 1.25.
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() > 1) {
            float distance = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
            // The first pinch move only records the spread, so the zoom does not jump.
            if (lastDistance > 0) {
                float scale = imageView.getScaleX() * distance / lastDistance;
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
            }
            lastDistance = distance;
        } else if (action == MotionEvent.ACTION_MOVE) {
            imageView.setTranslationX(imageView.getTranslationX() + event.getX() - lastX);
            imageView.setTranslationY(imageView.getTranslationY() + event.getY() - lastY);
        } else {
            // Any event that is not a move ends the pinch, so the next pinch starts from its own
            // first spread.
            lastDistance = 0;
        }
        // The finger that stays down is the reference for the next move.
        int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        // Returning false lets the view still handle the touch itself, so its click listener,
        // EditExitListener 2, receives taps.
        return false;
    }

    public void resetIcons() {
        filterIcon.setImageResource(R.drawable.filter_off);
        frameIcon.setImageResource(R.drawable.frame_off);
        effectIcon.setImageResource(R.drawable.effect_off);
        adjustIcon.setImageResource(R.drawable.adjust_off);
    }

    public void hidePanels() {
        filterPanel.setVisibility(View.GONE);
        framePanel.setVisibility(View.GONE);
        effectPanel.setVisibility(View.GONE);
        adjustPanel.setVisibility(View.GONE);
    }

    /** The colour matrix scales each channel by contrast, then adds brightness. */
    public static Bitmap adjustContrastBrightness(Bitmap bitmap, float contrast, float brightness) {
        // Row-major 4x5 matrix: each of R, G and B becomes contrast times itself plus brightness,
        // and alpha is unchanged. With contrast 1.5 and brightness 10, a channel of 100 becomes
        // 160, and results are clamped to 0..255.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0});
        // Returns a new ARGB_8888 bitmap of the same size and draws into it, so the input bitmap
        // is not written to.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == addRequestCode) {
            StickerView sticker = new StickerView(this);
            sticker.setBitmap(textBitmap);
            editLayout.addView(sticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Only one sticker is in edit mode at a time: the previous one leaves edit mode before
            // the new one is marked.
            if (currentSticker != null) {
                currentSticker.setInEdit(false);
            }
            currentSticker = sticker;
            sticker.setInEdit(true);
        } else if (requestCode == galleryRequestCode) {
            // The picked URI reaches the crop screen through BitmapHolder, not through the intent.
            BitmapHolder.imageUri = data.getData();
            startActivityForResult(new Intent(getApplicationContext(), Image_Crop1.class), cropRequestCode);
        } else if (requestCode == cropRequestCode) {
            // When the crop result arrives, the picture is read again from BitmapHolder and passed
            // to both the view and the processor.
            imageView.setImageBitmap(BitmapHolder.bitmap);
            imageProcessor.setImage(BitmapHolder.bitmap);
        }
    }
}
