/*
 * Holds one thumbnail row view for BitmapAdapter, which fills in the image field after
 * construction.
 */
package app.adapters;

import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public RoundedImageView image;

    public ThumbnailHolder(View itemView) {
        super(itemView);
    }
}
