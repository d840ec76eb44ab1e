/*
 * Robolectric tests of the text-entry activity, each starting it fresh with the static
 * interstitial and returned text bitmap cleared, then driving its dialogs by clicking their views.
 * They check that the opening text dialog refuses empty input and that closing it leaves. They
 * check that colour and font choices reach the preview text and that the font picker waits for a
 * loaded interstitial. They also check that the done action returns the preview as a bitmap.
 */
package com.daldelix.selfiewithntr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import shared.AdsAndParcels;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddTextTest {
    AddText a;

    @Before
    public void setUp() {
        AdsAndParcels.interstitial = null;
        Edit.textBitmap = null;
        a = Robolectric.buildActivity(AddText.class).setup().get();
    }

    /**
     * Fills the newest dialog's text field and clicks its done image, then returns the dialog so
     * callers can see whether it closed.
     */
    Dialog enter(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.editText)).setText(text);
        d.findViewById(R.id.dialogDoneImage).performClick();
        return d;
    }

    @Test
    public void textDialogRefusesEmptyTextThenSetsPreview() {
        // Empty text keeps the dialog open with an error on the field, and the same dialog then
        // accepts "Hello".
        Dialog d = enter("");
        assertTrue(d.isShowing());
        assertEquals("Enter Text", ((EditText) d.findViewById(R.id.editText)).getError().toString());
        enter("Hello");
        assertFalse(d.isShowing());
        assertEquals("Hello", a.previewText.getText().toString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void closingTextDialogBeforeAnyTextLeaves() {
        // Closing the first text dialog before any text was accepted finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCloseImage).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickedColourReachesPreview() {
        enter("Hi");
        // fontButtonImage opens the colour picker, which starts with the current colour as its old
        // centre colour.
        a.fontButtonImage.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(a.colorPicker.hasSVBar() && a.colorPicker.hasOpacityBar());
        assertEquals(a.currentColor, a.colorPicker.getOldCenterColor());
        a.colorPicker.setColor(0xFF0000FF);
        // OK copies the picker's colour onto the preview text and closes the dialog.
        d.findViewById(R.id.okImage).performClick();
        assertFalse(d.isShowing());
        assertEquals(a.colorPicker.getColor(), a.previewText.getCurrentTextColor());
        assertEquals(0xFF0000FF, a.previewText.getCurrentTextColor());
    }

    @Test
    public void fontTapSetsTypeface() {
        enter("Hi");
        // backImage opens the font grid of three fonts, and tapping item 1 changes the typeface
        // and closes the dialog.
        a.backImage.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        GridView g = d.findViewById(R.id.grid_view);
        assertEquals(3, g.getAdapter().getCount());
        Typeface before = a.previewText.getTypeface();
        g.performItemClick(g.getAdapter().getView(1, null, g), 1, 1);
        assertNotSame(before, a.previewText.getTypeface());
        assertFalse(d.isShowing());
    }

    @Test
    public void fontPickerWaitsForLoadedInterstitial() {
        enter("Hi");
        // With an interstitial loaded, the newest dialog is still the text dialog right after the
        // click, and the font grid shows only once the looper runs again.
        AdsAndParcels.loadInterstitial(a);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdsAndParcels.interstitial);
        Dialog text = ShadowDialog.getLatestDialog();
        a.backImage.performClick();
        assertSame(text, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.grid_view));
    }

    @Test
    public void doneReturnsPreviewAsBitmap() {
        enter("Hello");
        // Idling lets the preview lay out so it has a nonzero size to draw.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.previewText.getWidth() > 0);
        // colorButtonImage finishes with RESULT_OK and leaves the rendered preview in the static
        // Edit.textBitmap, sized exactly as the preview view.
        a.colorButtonImage.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertEquals(a.previewText.getWidth(), Edit.textBitmap.getWidth());
        assertEquals(a.previewText.getHeight(), Edit.textBitmap.getHeight());
    }
}
