/*
 * Robolectric tests, with native graphics, of the start screen, the crop view and the two crop
 * activities. Each test resets the shared holder's uri and bitmap and grants storage permissions.
 * picture writes a 200x100 PNG whose pixels encode their own coordinates, so a cropped pixel's
 * colour shows where it came from. awaitDecode polls because the crop view loads its image
 * asynchronously, and drag sends one down, move and up gesture. The flow checked runs from a
 * start-screen result, through the holder's uri, to a crop activity, whose save then opens the
 * editor or returns RESULT_OK.
 */
package com.daldelix.selfiewithntr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.daldelix.selfiewithntr.cropper.CropImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import shared.BitmapHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrontAndCropTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void reset() {
        shared.AdsAndParcels.interstitial = null;
        BitmapHolder.imageUri = null;
        BitmapHolder.bitmap = null;
        // Permissions are granted by default, and the permission test denies them first.
        grant(true);
    }

    static void grant(boolean granted) {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
    }

    /** A 200x100 PNG whose pixel (x, y) is rgb(x, y, 0). */
    static Uri picture(File file) throws Exception {
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // Red is x and green is y, so any crop's pixel gives its source coordinates, and every
        // value fits 0..255 since x < 200 and y < 100.
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 100; y++)
                b.setPixel(x, y, Color.rgb(x, y, 0));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoded pixels match exactly.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static void awaitDecode(CropImageView view) throws Exception {
        // Polls up to 200 times at 10 ms, about two seconds, draining the looper each time so the
        // decode result is delivered, and fails if no image appears.
        for (int i = 0; i < 200 && view.getCroppedImage() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getCroppedImage());
    }

    static void drag(View v, float x0, float y0, float x1, float y1) {
        // Event times 0, 10 and 20 keep the gesture in order, and all three events go straight to
        // the view.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    static void assertSize(Bitmap b, int w, int h) {
        // Comparing "wxh" strings puts both sizes in one failure message.
        assertEquals(w + "x" + h, b.getWidth() + "x" + b.getHeight());
    }

    @Test
    public void galleryResultOpensCropOnlyWithData() throws Exception {
        FrontScreen front = Robolectric.buildActivity(FrontScreen.class).setup().get();
        Uri uri = picture(folder.newFile("p.png"));
        // onActivityResult is called directly: with data, the uri goes to the holder and the first
        // crop activity starts.
        front.onActivityResult(front.galleryRequestCode, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(Image_Crop.class.getName(), shadowOf(front).getNextStartedActivity().getComponent().getClassName());
        assertEquals(uri, BitmapHolder.imageUri);

        // A null intent starts nothing.
        front.onActivityResult(front.galleryRequestCode, Activity.RESULT_OK, null);
        assertNull(shadowOf(front).getNextStartedActivity());
    }

    @Test
    public void cameraResultOpensCropOnTempJpg() throws Exception {
        // The camera result carries no data, so the picture is read from temp.jpg in the external
        // storage root and must be written there first.
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        Uri uri = picture(new File(root, "temp.jpg"));
        FrontScreen front = Robolectric.buildActivity(FrontScreen.class).setup().get();
        front.onActivityResult(front.cameraRequestCode, Activity.RESULT_OK, null);
        assertEquals(Image_Crop.class.getName(), shadowOf(front).getNextStartedActivity().getComponent().getClassName());
        assertEquals(uri, BitmapHolder.imageUri);
    }

    @Test
    public void permissionsCameraAndStoreButtons() {
        grant(false);
        FrontScreen front = Robolectric.buildActivity(FrontScreen.class).setup().get();
        ShadowActivity shadow = shadowOf(front);
        // With storage denied, the screen asks for permissions on start, read permission first.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // Cleared so that the next activity checked is the camera one.
        shadow.clearNextStartedActivities();

        front.findViewById(R.id.cameraImage).performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is told to write to temp.jpg, the same file the camera result test reads.
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")),
                camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertEquals(front.cameraRequestCode, camera.requestCode);

        front.findViewById(R.id.callusImage).performClick();
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.daldelix.selfiewithntr", store.getDataString());

        grant(true);
        FrontScreen granted = Robolectric.buildActivity(FrontScreen.class).setup().get();
        // With permissions already granted, no request is made.
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void cropWindowMovesResizesAndCuts() throws Exception {
        // The view is 400x200 and the image 200x100, so the image is shown at scale 2, filling the
        // view, and the first crop window covers the whole image.
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 200);
        view.setImageUriAsync(picture(folder.newFile("p.png")));
        awaitDecode(view);
        assertSize(view.getCroppedImage(), 200, 100);

        // Shown at scale 2: left edge in by 50, bottom-right corner in by (50, 25), then moved (-10, +10).
        drag(view, 0, 100, 100, 100);
        drag(view, 400, 200, 300, 150);
        drag(view, 200, 75, 180, 95);
        // In image pixels the window runs x 50..150 and y 0..75, which is 100x75. The move shifts
        // it to x 40..140, y 10..85, so the first pixel is rgb(40,10) and the last is rgb(139,84).
        Bitmap crop = view.getCroppedImage();
        assertSize(crop, 100, 75);
        assertEquals(Color.rgb(40, 10, 0), crop.getPixel(0, 0));
        assertEquals(Color.rgb(139, 84, 0), crop.getPixel(99, 74));

        // A move past the picture stops at its edge.
        drag(view, 180, 95, -1000, 95);
        // The window stops with its left at image x 0 and keeps its top at y 10.
        assertEquals(Color.rgb(0, 10, 0), view.getCroppedImage().getPixel(0, 0));

        // Fixed: narrowing the window from its right edge keeps 4:3.
        view.setFixedAspectRatio(true);
        // The right edge at view x 200 (image 100) moves to view 160 (image 80), giving width 80
        // and height 80 * 3 / 4 = 60.
        drag(view, 200, 95, 160, 95);
        assertSize(view.getCroppedImage(), 80, 60);
    }

    @Test
    public void cropSaveOpensEditWithCrop() throws Exception {
        BitmapHolder.imageUri = picture(folder.newFile("p.png"));
        Image_Crop crop = Robolectric.buildActivity(Image_Crop.class).setup().get();
        awaitDecode(crop.cropImageView);
        // Saving with the untouched window yields the full 200x100 image, and the bottom-right
        // pixel rgb(199,99) confirms nothing was cut.
        crop.saveButton.performClick();
        assertEquals(Edit.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertSize(BitmapHolder.bitmap, 200, 100);
        assertEquals(Color.rgb(199, 99, 0), BitmapHolder.bitmap.getPixel(199, 99));
        assertTrue(crop.isFinishing());
    }

    @Test
    public void crop1SaveReturnsOk() throws Exception {
        BitmapHolder.imageUri = picture(folder.newFile("p.png"));
        Image_Crop1 crop = Robolectric.buildActivity(Image_Crop1.class).setup().get();
        awaitDecode(crop.cropImageView);
        // The second crop activity returns RESULT_OK to its caller instead of starting the editor,
        // and leaves the crop in the holder.
        crop.saveButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertSize(BitmapHolder.bitmap, 200, 100);
        assertTrue(crop.isFinishing());
    }
}
