/*
 * Robolectric tests of the main editing activity, with native graphics so pixel values are real.
 * Each test clears the static interstitial and current sticker and puts a 40x30 photo of one
 * colour in the shared bitmap holder. It then starts the activity and drains the main looper.
 * Helpers read the shown bitmap, read the resource an icon was made from, and send a touch event
 * before draining the looper. The tests cover tab panels and icons, frame overlays, the contrast
 * bar, moving and locking the photo, adding a text sticker, replacing the photo through gallery
 * and crop, and saving to the media store.
 */
package com.daldelix.selfiewithntr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;

import shared.BitmapHolder;
import sticker.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTest {
    Edit edit;
    ShadowActivity shadow;
    Bitmap picture;

    @Before
    public void setUp() {
        shared.AdsAndParcels.interstitial = null;
        // currentSticker is static and would otherwise carry over from an earlier test.
        Edit.currentSticker = null;
        picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A known uniform colour lets the contrast test predict exact pixel values.
        picture.eraseColor(0xff806040);
        BitmapHolder.bitmap = picture;
        edit = Robolectric.buildActivity(Edit.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadow = shadowOf(edit);
    }

    Bitmap shown() {
        return ((BitmapDrawable) edit.imageView.getDrawable()).getBitmap();
    }

    int icon(ImageView view) {
        // Robolectric records the resource id a drawable was created from, so icons are compared
        // by resource rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    void touch(View view, int action, float x, float y) {
        // Each event is delivered and the looper drained before the next, so work its handler
        // posts is done before the next event arrives.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsTogglePanelsAndIconsAndOverlaysShow() {
        View[] panels = {edit.filterPanel, edit.framePanel, edit.effectPanel, edit.adjustPanel};
        ImageView[] icons = {edit.filterIcon, edit.frameIcon, edit.effectIcon, edit.adjustIcon};
        int[] on = {R.drawable.filter_on, R.drawable.frame_on, R.drawable.effect_on, R.drawable.adjust_on};
        int[] off = {R.drawable.filter_off, R.drawable.frame_off, R.drawable.effect_off, R.drawable.adjust_off};
        // Clicking each tab in turn shows only its panel and switches only its icon to the on
        // drawable, while every other panel is gone and every other icon off.
        for (int i = 0; i < 4; i++) {
            icons[i].performClick();
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, panels[j].getVisibility());
                assertEquals(i == j ? on[j] : off[j], icon(icons[j]));
            }
        }
        // Clicking the open adjust tab again closes it, which leaves all four panels hidden.
        edit.adjustIcon.performClick();
        assertEquals(View.GONE, edit.adjustPanel.getVisibility());
        assertEquals(R.drawable.adjust_off, icon(edit.adjustIcon));

        // A frame thumbnail puts its picture over the photo.
        ImageView overlay = edit.findViewById(R.id.frameOverlay);
        assertNull(overlay.getDrawable());
        ((ViewGroup) edit.findViewById(R.id.frameList)).getChildAt(0).performClick();
        // Only the overlay bitmap's width is checked, as proof that the first frame's picture was
        // set.
        assertEquals(128, ((BitmapDrawable) overlay.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void contrastBarRedrawsPhotoAndNeutralGivesItBack() {
        SeekBar contrast = edit.findViewById(R.id.contrastSeekBar);
        // Progress 150 turns the photo's 0xff806040 into 0xffffc080: in these numbers each channel
        // doubles and clamps at 255 (0x80 to 0xff, 0x60 to 0xc0, 0x40 to 0x80), and progress 50
        // gives back pixels equal to the original.
        contrast.setProgress(150);
        assertEquals(0xffffc080, shown().getPixel(5, 5));
        contrast.setProgress(50);
        assertTrue(picture.sameAs(shown()));
    }

    @Test
    public void lockStopsTheTouchLayerMovingThePhoto() {
        // A drag from (10,10) to (30,15) moves the photo by the finger's offset, (20,5).
        touch(edit.touchLayer, MotionEvent.ACTION_DOWN, 10, 10);
        touch(edit.touchLayer, MotionEvent.ACTION_MOVE, 30, 15);
        touch(edit.touchLayer, MotionEvent.ACTION_UP, 30, 15);
        assertEquals(20, edit.imageView.getTranslationX(), 0.01);
        assertEquals(5, edit.imageView.getTranslationY(), 0.01);

        // The lock disables the touch layer, so the later 40-pixel drag leaves the translation at
        // 20.
        edit.lockIcon.performClick();
        assertFalse(edit.touchLayer.isEnabled());
        assertEquals(R.drawable.lock_on, icon(edit.lockIcon));
        touch(edit.touchLayer, MotionEvent.ACTION_DOWN, 10, 10);
        touch(edit.touchLayer, MotionEvent.ACTION_MOVE, 50, 10);
        assertEquals(20, edit.imageView.getTranslationX(), 0.01);
        edit.lockIcon.performClick();
        assertEquals(R.drawable.lock_off, icon(edit.lockIcon));
    }

    @Test
    public void textResultAddsCurrentStickerThatLeavesEditOnBackgroundTap() {
        // The result intent below carries nothing, so the sticker's image must come from this
        // static Edit.textBitmap.
        Edit.textBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        int children = Edit.editLayout.getChildCount();
        edit.findViewById(R.id.textImage).performClick();
        Intent request = shadow.getNextStartedActivity();
        assertEquals(AddText.class.getName(), request.getComponent().getClassName());
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent());

        // The sticker is appended as the layout's last child and becomes the current sticker,
        // already in edit mode.
        assertEquals(children + 1, Edit.editLayout.getChildCount());
        StickerView sticker = (StickerView) Edit.editLayout.getChildAt(children);
        assertSame(sticker, Edit.currentSticker);
        assertTrue(sticker.inEdit);

        // A tap beside the sticker falls through to the photo's touch layer.
        touch(Edit.editLayout, MotionEvent.ACTION_DOWN, 2, 2);
        touch(Edit.editLayout, MotionEvent.ACTION_UP, 2, 2);
        assertFalse(sticker.inEdit);
        // A tap on the sticker (it starts centred) puts it back in edit mode.
        float x = Edit.editLayout.getWidth() / 2f, y = Edit.editLayout.getHeight() / 2f;
        touch(Edit.editLayout, MotionEvent.ACTION_DOWN, x, y);
        touch(Edit.editLayout, MotionEvent.ACTION_UP, x, y);
        assertTrue(sticker.inEdit);
    }

    @Test
    public void galleryPickGoesThroughCropAndReplacesPhoto() {
        // The gallery result stores the picked uri in the holder and starts the second crop
        // activity, whose result then shows whatever bitmap the holder holds.
        edit.findViewById(R.id.galleryImage).performClick();
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(uri, BitmapHolder.imageUri);
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(Image_Crop1.class.getName(), crop.getComponent().getClassName());
        // The bitmap in the holder when the crop result arrives decides what Edit shows.
        BitmapHolder.bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertSame(BitmapHolder.bitmap, shown());
    }

    @Test
    public void saveInsertsPngOfEditingAreaAndOpensMyWork() {
        ShadowContentResolver resolver = shadowOf(edit.getContentResolver());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream is registered for the row uri the insert yields here, the collection uri plus
        // /1, so the PNG written to it can be decoded below.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
        // Taken in seconds to match date_added, and the 60-second window leaves room for test run
        // time.
        long now = System.currentTimeMillis() / 1000;
        edit.findViewById(R.id.saveImage).performClick();

        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertTrue(Math.abs(values.getAsLong("date_added") - now) < 60);
        assertEquals("image/png", values.getAsString("mime_type"));
        assertEquals("Pictures/" + edit.getString(R.string.folder_name), values.getAsString("relative_path"));
        Bitmap saved = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
        assertTrue(Edit.editLayout.getWidth() > 0);
        // The saved image is the size of the editing layout, so the layout is drawn at its own
        // size.
        assertEquals(Edit.editLayout.getWidth(), saved.getWidth());
        assertEquals(Edit.editLayout.getHeight(), saved.getHeight());
        // After saving, the activity opens the saved-work screen and finishes.
        assertEquals(MyWork.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(edit.isFinishing());
    }
}
