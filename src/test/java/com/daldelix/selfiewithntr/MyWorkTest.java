/*
 * Robolectric tests of the saved-work grid, its full-screen pager viewer and the save preview
 * screen. Setup clears the static path and adapter lists and the interstitial. It then fills the
 * app's picture folder in external storage with three PNGs of widths 10, 20 and 30 and one empty
 * file. Pictures are told apart by width: assertShows finds the pager page whose left edge matches
 * the scroll position and compares its bitmap width with the file at that index. The viewer takes
 * its start page from the static currentPosition, and delete and share act on the page in view.
 */
package com.daldelix.selfiewithntr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import app.adapters.GridImageAdapter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class MyWorkTest {
    File dir;

    @Before
    public void setUp() throws Exception {
        MyWork.imagePaths.clear();
        GridImageAdapter.images.clear();
        shared.AdsAndParcels.interstitial = null;
        android.content.Context c = RuntimeEnvironment.getApplication();
        dir = new File(Environment.getExternalStorageDirectory() + "/" + c.getString(R.string.pictures) + c.getString(R.string.folder_name));
        dir.mkdirs();
        for (int i = 1; i <= 3; i++) picture("p" + i + ".png", 10 * i);
        // An empty file next to three real PNGs checks how the listing treats zero-length files.
        new File(dir, "empty.png").createNewFile();
    }

    File picture(String name, int width) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Height is fixed at 8, so width is the only mark that tells the files apart.
            Bitmap.createBitmap(width, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static void idle() {
        // Several idles let work queued by earlier queued work run too, such as decodes, or
        // dialogs shown after an ad.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    MyWork myWork() {
        MyWork a = Robolectric.buildActivity(MyWork.class).setup().get();
        idle();
        return a;
    }

    /**
     * Starting the grid first fills the static imagePaths the viewer pages over, and position is
     * set before the viewer starts.
     */
    MyworkShow viewer(int position) {
        myWork();
        MyWork.currentPosition = position;
        MyworkShow s = Robolectric.buildActivity(MyworkShow.class).setup().get();
        idle();
        return s;
    }

    /** Width of the picture on the page the pager shows, against that of the file at index. */
    static void assertShows(MyworkShow s, int index) {
        int width = BitmapFactory.decodeFile(MyWork.imagePaths.get(index)).getWidth();
        for (int i = 0; i < s.viewPager.getChildCount(); i++) {
            ImageView page = (ImageView) s.viewPager.getChildAt(i);
            if (page.getLeft() == s.viewPager.getScrollX()) {
                assertEquals(width, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
                return;
            }
        }
        fail("no page in view");
    }

    static void answer(int button) {
        // Clicks the given button of the newest alert dialog and drains the looper so its
        // handler's effects land.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void gridHasOneCellPerNonEmptyFileAndTapOpensViewerThere() throws Exception {
        // With strict decoding, a file of non-image bytes still gets a cell while the empty file
        // gets none: p1 to p3 plus this one make 4.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "zz_broken.png"))) {
            out.write("not an image".getBytes());
        }
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        MyWork a = myWork();
        GridView grid = a.findViewById(R.id.grdImages);
        assertEquals(4, grid.getAdapter().getCount());
        assertFalse(MyWork.imagePaths.contains(new File(dir, "empty.png").getAbsolutePath()));
        // The index is looked up because the test does not fix the listing order.
        int at = MyWork.imagePaths.indexOf(new File(dir, "p3.png").getAbsolutePath());
        grid.performItemClick(grid.getChildAt(at), at, at);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyworkShow.class.getName(), next.getComponent().getClassName());
        MyworkShow s = Robolectric.buildActivity(MyworkShow.class, next).setup().get();
        idle();
        // The tapped position travels in the intent, and the viewer opens on that page.
        assertEquals(at, s.viewPager.getCurrentItem());
        assertShows(s, at);
    }

    @Test
    public void tapWithLoadedInterstitialOpensViewerAfterTheAd() {
        MyWork a = myWork();
        shared.AdsAndParcels.loadInterstitial(a);
        idle();
        assertNotNull(shared.AdsAndParcels.interstitial);
        GridView grid = a.findViewById(R.id.grdImages);
        // With an ad loaded the viewer starts only after the looper runs again, and the tapped
        // position is kept in currentPosition.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertNull(shadowOf(a).getNextStartedActivity());
        idle();
        assertEquals(MyworkShow.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, MyWork.currentPosition);
    }

    @Test
    public void deleteYesRemovesFileAndEntryShowsNextAndLeavesWhenEmpty() {
        MyworkShow s = viewer(1);
        String second = MyWork.imagePaths.get(1), third = MyWork.imagePaths.get(2);
        // Deleting page 1 removes the file and both list entries and passes the path to the media
        // scanner, and the pager then shows the former third picture, now at index 1.
        s.deleteButton.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(second).exists());
        assertEquals(2, MyWork.imagePaths.size());
        assertFalse(MyWork.imagePaths.contains(second) || GridImageAdapter.images.contains(second));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(second));
        assertEquals(third, MyWork.imagePaths.get(1));
        assertShows(s, 1);
        // Two more deletes empty the list; the activity stays open until the last one, then
        // finishes, leaving only the empty file.
        for (int i = 0; i < 2; i++) {
            assertFalse(s.isFinishing());
            s.deleteButton.performClick();
            answer(AlertDialog.BUTTON_POSITIVE);
        }
        assertTrue(MyWork.imagePaths.isEmpty());
        assertEquals(1, dir.listFiles().length);
        assertTrue(s.isFinishing());
    }

    @Test
    public void deleteWithLoadedInterstitialAsksAfterTheAd() {
        MyworkShow s = viewer(0);
        shared.AdsAndParcels.loadInterstitial(s);
        idle();
        String first = MyWork.imagePaths.get(0);
        s.deleteButton.performClick();
        // With an ad loaded, the confirm dialog appears only after the looper runs.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(first).exists() || MyWork.imagePaths.contains(first));
    }

    @Test
    public void deleteNoKeepsEverything() {
        MyworkShow s = viewer(0);
        s.deleteButton.performClick();
        // No closes the dialog and keeps three paths, three adapter entries and all four files.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(3, MyWork.imagePaths.size());
        assertEquals(3, GridImageAdapter.images.size());
        assertEquals(4, dir.listFiles().length);
    }

    @Test
    public void shareSendsTheCurrentPicture() {
        MyworkShow s = viewer(2);
        s.shareButton.performClick();
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The share wraps a send intent for the file uri at the viewer's current index in a
        // chooser.
        assertEquals(Uri.fromFile(new File(MyWork.imagePaths.get(2))), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveShowShowsPathAndHomeOpensFrontScreen() throws Exception {
        File f = picture("saved.png", 24);
        // The save preview screen reads the file path from the "path" extra, and width 24 shows
        // that this file was decoded.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Save_Show.class).putExtra("path", f.getAbsolutePath());
        Save_Show s = Robolectric.buildActivity(Save_Show.class, i).setup().get();
        idle();
        assertEquals(24, ((BitmapDrawable) s.previewImage.getDrawable()).getBitmap().getWidth());
        s.homeButton.performClick();
        assertEquals(FrontScreen.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
