/*
 * Robolectric tests of the Select_Sticker picker, steered through static fields. open sets
 * Edit.stickerType before building the activity, and a tap is expected to put the chosen asset's
 * bitmap in Edit.textBitmap. setUp clears these statics so one test cannot see another's result.
 */
package com.daldelix.selfiewithntr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;

import app.adapters.CategoryAdapter;
import shared.AdsAndParcels;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectStickerTest {
    @Before
    public void setUp() {
        AdsAndParcels.interstitial = null;
        Edit.textBitmap = null;
    }

    Select_Sticker open(int type) {
        // Stored before setup() runs the activity lifecycle, so creation reads this type.
        Edit.stickerType = type;
        return Robolectric.buildActivity(Select_Sticker.class).setup().get();
    }

    @Test
    public void eachCategoryListsItsOwnAssets() throws Exception {
        // Each row gives the asset folder, column count and title, and its index is the sticker
        // type. For example, type 0 expects 3 columns titled Celebrity.
        String[][] want = {{"celebrity", "3", "Celebrity"}, {"sticker", "4", "Sticker"}};
        for (int t = 0; t < 2; t++) {
            Select_Sticker s = open(t);
            assertEquals(Integer.parseInt(want[t][1]), s.gridView.getNumColumns());
            assertEquals(want[t][2], s.titleText.getText().toString());
            CategoryAdapter adapter = (CategoryAdapter) s.gridView.getAdapter();
            assertEquals(want[t][0], adapter.category);
            assertArrayEquals(s.getAssets().list(want[t][0]), adapter.fileNames);
            assertTrue(adapter.getCount() >= 3);
        }
    }

    @Test
    public void cellGetsPictureFromGlide() throws Exception {
        Select_Sticker s = open(0);
        ImageView cell = s.gridView.getAdapter().getView(0, null, s.gridView).findViewById(R.id.cellImage);
        // The picture arrives asynchronously. This polls up to 100 times, 20 ms apart (about two
        // seconds), draining the main looper each round so posted results are delivered.
        for (int i = 0; i < 100 && cell.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(cell.getDrawable());
    }

    @Test
    public void tapReturnsTappedAsset() throws Exception {
        Select_Sticker s = open(1);
        s.gridView.performItemClick(null, 2, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertTrue(s.isFinishing());
        Bitmap want = BitmapFactory.decodeStream(s.getAssets().open("sticker/" + s.assetNames[2]));
        // sameAs compares size, config and pixels, not object identity.
        assertTrue(want.sameAs(Edit.textBitmap));
    }
}
