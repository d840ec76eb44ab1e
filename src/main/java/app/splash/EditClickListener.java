/*
 * Handles the toolbar clicks of the Edit screen by an action code fixed at construction. Code 0
 * saves the composed layout as a PNG to shared storage and moves on to MyWork. Codes 1 to 4 show
 * one of four tool panels and hide the other three, and code 5 toggles the touch-layer lock. Codes
 * 6 and 8 start AddText and the gallery picker for a result, and code 7 goes back. Code 9 and
 * every higher value open Select_Sticker with stickerType 0 or 1, going through ActionTask codes 1
 * and 2 first when an interstitial is loaded.
 */
package app.splash;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.daldelix.selfiewithntr.AddText;
import com.daldelix.selfiewithntr.Edit;
import com.daldelix.selfiewithntr.MyWork;
import com.daldelix.selfiewithntr.Select_Sticker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import adbase.Interstitial;
import sticker.StickerView;

public final class EditClickListener implements View.OnClickListener {
    public final int action;
    public final Edit editor;

    public EditClickListener(Edit editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                final Edit editor = this.editor;
                // A null currentSticker is skipped. Otherwise the sticker is taken out of edit
                // mode before the layout is captured.
                final StickerView sticker = Edit.currentSticker;
                if (sticker != null) {
                    sticker.setInEdit(false);
                }
                Edit.editLayout.postInvalidate();
                // The capture uses the view's drawing cache, in a fixed order: it is enabled,
                // built, read into bitmap and then destroyed.
                Edit.editLayout.setDrawingCacheEnabled(true);
                Edit.editLayout.buildDrawingCache();
                final Bitmap bitmap = Bitmap.createBitmap(Edit.editLayout.getDrawingCache());
                Edit.editLayout.destroyDrawingCache();
                // One timestamp feeds date_added (in seconds), datetaken and, on older versions,
                // the file name.
                long currentTimeMillis = System.currentTimeMillis();
                ContentValues contentValues = new ContentValues();
                contentValues.put("mime_type", "image/png");
                // date_added takes seconds, so the millisecond clock is divided by 1000 and the
                // remainder dropped: 12,345 ms gives 12.
                contentValues.put("date_added", Long.valueOf(currentTimeMillis / 1000));
                // From API 29 the image is written through MediaStore with a relative_path. Older
                // versions write a file under external storage and then register its path.
                if (Build.VERSION.SDK_INT >= 29) {
                    contentValues.put("datetaken", Long.valueOf(currentTimeMillis));
                    contentValues.put("relative_path", editor.getString(2131755223) + editor.getString(2131755036));
                    // The row is inserted with is_pending set to true while the PNG is written,
                    // and is updated to false afterward.
                    contentValues.put("is_pending", Boolean.TRUE);
                    final Uri uri = editor.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // When insert returns a null uri, nothing is written and no log or toast
                    // appears, yet the screen still moves on to MyWork.
                    if (uri != null) {
                        try {
                            final OutputStream stream = editor.getContentResolver().openOutputStream(uri);
                            if (stream != null) {
                                // A failed write goes to the catch below: no update, no toast.
                                try {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                } finally {
                                    stream.close();
                                }
                            }
                            // The update reuses the same ContentValues, so it resends every column
                            // set above, now with is_pending false.
                            contentValues.put("is_pending", Boolean.FALSE);
                            editor.getContentResolver().update(uri, contentValues, null, null);
                            Toast.makeText(editor, "Saved...", Toast.LENGTH_SHORT).show();
                        }
                        catch (Exception ex2) {
                            Log.e("MyActivity", "saveToGallery: ", ex2);
                        }
                    }
                }
                else {
                    // The target folder is the external storage root, a slash, and then two string
                    // resources joined together. mkdirs also creates any missing parent folders.
                    final File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + editor.getString(2131755223) + editor.getString(2131755036));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The file is named after the same millisecond timestamp, for example
                    // 12345.png.
                    final File imageFile = new File(file, currentTimeMillis + ".png");
                    try {
                        final FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        // A failed write goes to the catch below: no insert, no toast.
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        }
                        finally {
                            fileOutputStream.close();
                        }
                        // _data carries the absolute path so that the insert registers the file
                        // just written.
                        contentValues.put("_data", imageFile.getAbsolutePath());
                        editor.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        Toast.makeText(editor, "Saved...", Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception ex4) {
                        Log.e("MyActivity", "saveToGallery: ", ex4);
                    }
                }
                // Runs whether or not the save succeeded, and Edit then finishes.
                editor.startActivity(new Intent(editor.getApplicationContext(), MyWork.class));
                editor.finish();
                return;
            case 1:
                Edit editor2 = this.editor;
                // Codes 1 to 4 follow one pattern: reset the icons, hide the other three panels,
                // then toggle this panel, setting its icon only when it opens. The check against 8
                // tests for View.GONE.
                editor2.resetIcons();
                editor2.framePanel.setVisibility(View.GONE);
                editor2.effectPanel.setVisibility(View.GONE);
                editor2.adjustPanel.setVisibility(View.GONE);
                if (editor2.filterPanel.getVisibility() == 8) {
                    editor2.filterPanel.setVisibility(View.VISIBLE);
                    editor2.filterIcon.setImageResource(2131165387);
                    return;
                } else {
                    editor2.filterPanel.setVisibility(View.GONE);
                    return;
                }
            case 2:
                Edit editor3 = this.editor;
                editor3.resetIcons();
                editor3.filterPanel.setVisibility(View.GONE);
                editor3.effectPanel.setVisibility(View.GONE);
                editor3.adjustPanel.setVisibility(View.GONE);
                if (editor3.framePanel.getVisibility() == 8) {
                    editor3.framePanel.setVisibility(View.VISIBLE);
                    editor3.frameIcon.setImageResource(2131165323);
                    return;
                } else {
                    editor3.framePanel.setVisibility(View.GONE);
                    return;
                }
            case 3:
                Edit editor4 = this.editor;
                editor4.resetIcons();
                editor4.filterPanel.setVisibility(View.GONE);
                editor4.framePanel.setVisibility(View.GONE);
                editor4.adjustPanel.setVisibility(View.GONE);
                if (editor4.effectPanel.getVisibility() == 8) {
                    editor4.effectPanel.setVisibility(View.VISIBLE);
                    editor4.effectIcon.setImageResource(2131165362);
                    return;
                } else {
                    editor4.effectPanel.setVisibility(View.GONE);
                    return;
                }
            case 4:
                Edit editor5 = this.editor;
                editor5.resetIcons();
                editor5.filterPanel.setVisibility(View.GONE);
                editor5.framePanel.setVisibility(View.GONE);
                editor5.effectPanel.setVisibility(View.GONE);
                if (editor5.adjustPanel.getVisibility() == 8) {
                    editor5.adjustPanel.setVisibility(View.VISIBLE);
                    editor5.adjustIcon.setImageResource(2131165515);
                    return;
                } else {
                    editor5.adjustPanel.setVisibility(View.GONE);
                    return;
                }
            case 5:
                final Edit editor6 = this.editor;
                // Each click flips touchLayer's enabled state, and lockIcon shows the new state.
                if (editor6.touchLayer.isEnabled()) {
                    editor6.touchLayer.setEnabled(false);
                    editor6.lockIcon.setImageResource(2131165428);
                    return;
                } else {
                    editor6.touchLayer.setEnabled(true);
                    editor6.lockIcon.setImageResource(2131165549);
                    return;
                }
            case 6:
                Edit editor7 = this.editor;
                editor7.resetIcons();
                editor7.hidePanels();
                // AddText's result comes back under addRequestCode, the same code the sticker
                // picks use. The rendered text itself arrives in Edit.textBitmap.
                editor7.startActivityForResult(new Intent(editor7.getApplicationContext(), AddText.class), editor7.addRequestCode);
                return;
            case 7:
                this.editor.onBackPressed();
                return;
            case 8:
                Edit editor8 = this.editor;
                editor8.resetIcons();
                editor8.hidePanels();
                // ACTION_PICK on the images collection opens the gallery, and the pick returns
                // under galleryRequestCode.
                editor8.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), editor8.galleryRequestCode);
                return;
            case 9:
                // Same deferral as in AddTextClickListener. A loaded interstitial hands the work to
                // ActionTask 1, which uses stickerType 0.
                Interstitial ad = shared.AdsAndParcels.interstitial;
                Edit editor9 = this.editor;
                if (ad != null) {
                    ad.show(editor9);
                    shared.AdsAndParcels.interstitial.setCallback(new ActionTask(this, 1));
                    return;
                }
                else {
                    editor9.resetIcons();
                    editor9.resetIcons();
                    editor9.hidePanels();
                    Edit.stickerType = 0;
                    editor9.startActivityForResult(new Intent(editor9.getApplicationContext(), Select_Sticker.class), editor9.addRequestCode);
                    return;
                }
            default:
                // Every code from 10 up lands here. It runs the same flow as code 9, with
                // stickerType 1 and ActionTask code 2.
                Interstitial ad2 = shared.AdsAndParcels.interstitial;
                final Edit editor10 = this.editor;
                if (ad2 != null) {
                    ad2.show(editor10);
                    shared.AdsAndParcels.interstitial.setCallback(new ActionTask(this, 2));
                    return;
                }
                else {
                    editor10.resetIcons();
                    editor10.hidePanels();
                    Edit.stickerType = 1;
                    editor10.startActivityForResult(new Intent(editor10.getApplicationContext(), Select_Sticker.class), editor10.addRequestCode);
                    return;
                }
        }
    }
}
