/*
 * Handles a tap on one filter thumbnail. It looks up the filter at the tapped position in the
 * hosting Edit activity, sets it on that activity's image processor, then shows the filtered
 * bitmap and stores it in BitmapHolder.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.daldelix.selfiewithntr.Edit;

import filter.ImageFilter;

import shared.BitmapHolder;

public final class ItemClickListener implements View.OnClickListener {
    public final BitmapAdapter adapter;
    public final int position;

    public ItemClickListener(BitmapAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be the Edit activity, and its filters list must follow the
        // same order as the thumbnails.
        Edit activity = (Edit) adapter.context;
        
        ImageFilter filter = (ImageFilter) activity.filters.get(position);        
        activity.imageProcessor.setFilter(filter);
   
        try {
            // If this throws, the filter stays set on the processor but BitmapHolder and the shown
            // image keep their previous bitmap.
            Bitmap filtered = activity.imageProcessor.getFilteredBitmap();      
            BitmapHolder.bitmap = filtered;
            activity.imageView.setImageBitmap(filtered);
        } catch (Exception ex) {
            int toastLength = Toast.LENGTH_SHORT;
            Toast.makeText(activity, "Failed", toastLength).show();
        }
        
    }
}
