/*
 * Feeds a RecyclerView with rounded thumbnails, one per Bitmap in bitmaps, sized and spaced in
 * proportion to the screen width with 1080 pixels as the reference. Each bound item gets an
 * ItemClickListener carrying its position, and that listener applies the matching filter of the
 * hosting activity. Both public fields must be assigned before the adapter is attached, since
 * getItemCount and onBindViewHolder read them directly.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class BitmapAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Raw list whose elements are cast to Bitmap when bound, so it must hold only bitmaps.
     */
    public ArrayList bitmaps;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427379, parent, false);
        ThumbnailHolder holder = new ThumbnailHolder(view);
        holder.image = (RoundedImageView)view.findViewById(2131230956);
        // Holders are never recycled, so every bind works on a freshly created view and its own
        // background.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailHolder thumbnailHolder = (ThumbnailHolder)holder;
        thumbnailHolder.image.setImageBitmap((Bitmap)bitmaps.get(position));

        int scale = context.getResources().getDisplayMetrics().widthPixels;
        // Integer math with the multiplication first: a 720-pixel-wide screen gives 150*720/1080 =
        // 100, then margin 6 and padding 1 after truncation.
        int size = 150 * scale / 1080;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        int margin = 10 * scale / 1080;
        params.setMargins(margin * 2, margin, 0, margin);
     
        RoundedImageView image = thumbnailHolder.image;
        image.setLayoutParams((ViewGroup.LayoutParams)params);
    
        int padding = 2 * scale / 1080;
        image.setPadding(padding, padding, padding, padding);
    
        // The item background must be a GradientDrawable. Corners use the margin as their radius,
        // and the white stroke is as wide as the padding.
        GradientDrawable shape = (GradientDrawable)image.getBackground().getCurrent();
        float m = (float)margin;
        shape.setCornerRadii(new float[]{ m, m, m, m, m, m, m, m });
        shape.setStroke(padding, Color.WHITE);    
        // Rounds the bitmap itself with the same radius as its background.
        image.setCornerRadius((float)margin);
    
        ((View)thumbnailHolder.itemView).setOnClickListener(new ItemClickListener(this, position));
    }



    @Override
    public int getItemCount() {
        return this.bitmaps.size();
    }
}
