/*
 * Tests the editing activity's filter list and the off-screen renderer's image scaling under
 * Robolectric. Setup puts a photo in the shared holder, stops AsyncTasks from running and starts
 * the activity. It then hands the activity two ready-made previews and calls the task's completion
 * step directly so the list adapter is bound. Finally it measures and lays out the list so its
 * cells exist. The scaling test builds a renderer with no image and reads back the vertex and
 * texture coordinate buffers it fills for crop and fit modes.
 */
package app.adapters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.splash.EditAsyncTask;

import shared.AdsAndParcels;
import com.daldelix.selfiewithntr.Edit;
import com.daldelix.selfiewithntr.R;
import com.makeramen.roundedimageview.RoundedDrawable;

import java.nio.FloatBuffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import render.FilterRenderer;
import shared.BitmapHolder;
import transform.Rotation;

@RunWith(RobolectricTestRunner.class)
public class FilterPreviewTest {
    Edit edit;
    Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
    Bitmap[] previews = {Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)};

    // Edit's own preview task needs EGL, which Robolectric lacks: it is not run, the previews are given.
    @Before
    public void start() {
        // Static state is reset first so a loaded interstitial left by another test cannot delay
        // clicks.
        AdsAndParcels.interstitial = null;
        BitmapHolder.bitmap = photo;
        // The executor drops each submitted task, so no AsyncTask body runs in these tests.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        edit = Robolectric.buildActivity(Edit.class).setup().get();
        for (Bitmap preview : previews) {
            edit.filterPreviews.add(preview);
        }
        // onPostExecute is called by hand with a null result, and idling the main looper lets any
        // UI work it posts finish.
        new EditAsyncTask(edit, 0).onPostExecute(null);
        shadowOf(Looper.getMainLooper()).idle();
        // Without an explicit measure and layout the list has no size and creates no child views,
        // so getChildAt would return null.
        edit.filterList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        edit.filterList.layout(0, 0, 1080, 300);
    }

    /**
     * Returns the thumbnail image view inside the list child at position, which is valid only for
     * children laid out in start.
     */
    ImageView cell(int position) {
        return edit.filterList.getChildAt(position).findViewById(R.id.thumbnailImage);
    }

    @Test
    public void previewsAreBoundToTheFilterList() {
        assertSame(edit.filterAdapter, edit.filterList.getAdapter());
        assertEquals(2, edit.filterList.getChildCount());
        // The cell wraps its bitmap in a RoundedDrawable, so the source bitmap is compared by
        // identity with the preview given.
        assertSame(previews[1], ((RoundedDrawable) cell(1).getDrawable()).getSourceBitmap());
    }

    // With no image to render the off-screen pass fails: the filter is still handed over, the photo stays.
    @Test
    public void tapHandsTheFilterOverAndReportsAFailedRender() {
        edit.imageProcessor.currentBitmap = null;
        ((View) cell(1).getParent()).performClick();
        // The processor keeps the tapped position's filter even though rendering failed, and the
        // failure shows as a "Failed" toast.
        assertSame(edit.filters.get(1), edit.imageProcessor.filter);
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertSame(photo, BitmapHolder.bitmap);
    }

    // A 2:1 image in a square output: cropped to its middle half, or fitted at half height (half
    // width when turned a quarter).
    @Test
    public void imageScalingCropsOrFits() {
        // The null argument is enough because only the scaling maths runs here: output 100x100 and
        // image 200x100 give the 2:1 case.
        FilterRenderer renderer = new FilterRenderer(null);
        renderer.outputWidth = renderer.outputHeight = 100;
        renderer.imageWidth = 200;
        renderer.imageHeight = 100;
        renderer.adjustImageScaling();
        // Crop mode keeps the middle of the width: the visible fraction is 100/200 = 0.5, so
        // texture x runs 0.25 to 0.75 while y covers 0 to 1.
        assertArrayEquals(new float[]{.25f, 1, .75f, 1, .25f, 0, .75f, 0}, read(renderer.textureBuffer), 0);
        renderer.scaleType = ImageView.ScaleType.FIT_CENTER;
        renderer.adjustImageScaling();
        // Fit mode shrinks the quad instead: the image fits 100 wide and so is 50 tall, which
        // makes cube y span -0.5 to 0.5 of the -1 to 1 range.
        assertArrayEquals(new float[]{-1, -.5f, 1, -.5f, -1, .5f, 1, .5f}, read(renderer.cubeBuffer), 0);
        renderer.rotation = Rotation.ROTATION_90;
        renderer.flipHorizontal = true;
        renderer.adjustImageScaling();
        // Turned a quarter, the image counts as 100x200, so the fitted quad is half width and x
        // runs from -0.5 to 0.5.
        assertArrayEquals(new float[]{-.5f, -1, .5f, -1, -.5f, 1, .5f, 1}, read(renderer.cubeBuffer), 0);
        // The texture corners are rotated and mirrored but still cover the whole image, since fit
        // mode cuts nothing.
        assertArrayEquals(new float[]{0, 1, 0, 0, 1, 1, 1, 0}, read(renderer.textureBuffer), 0);
    }

    /**
     * Copies four two-coordinate vertices and rewinds the buffer to 0, so the next read starts
     * from the beginning.
     */
    static float[] read(FloatBuffer buffer) {
        float[] values = new float[8];
        buffer.get(values).position(0);
        return values;
    }
}
