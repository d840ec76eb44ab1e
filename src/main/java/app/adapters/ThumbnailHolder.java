package app.adapters;

import android.view.View;

import com.daldelix.selfiewithntr.imageview.RoundedImageView;

import support.ItemHolder;

/**
 * image stays null until BitmapAdapter.onCreateViewHolder assigns it.
 */
public final class ThumbnailHolder extends ItemHolder {
    public RoundedImageView image;

    public ThumbnailHolder(View itemView) {
        super(itemView);
    }
}
