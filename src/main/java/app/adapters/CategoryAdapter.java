/*
 * Supplies grid cells that show image files from the app's assets for one category, each entry in
 * fileNames becoming one cell loaded by Glide. Cell and image sizes scale with the screen width
 * against a 1080-pixel reference. The category "celebrity" gets taller portrait cells a third of
 * the width wide, and any other category gets square cells a quarter of the width wide. The
 * context, category, inflater and fileNames fields must all be set before the grid asks for views.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import text.PathJoiner;

public final class CategoryAdapter extends BaseAdapter {
    public Context context;
    public String category;
    public LayoutInflater inflater;
    public String[] fileNames;

    public int getCount() {
        return fileNames.length;
    }

    public Object getItem(int position) {
        // The item is just the position boxed as a Long; the adapter holds no item objects.
        return (long)position;
    }

    public long getItemId(int position) {
        return (long)position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // A reused convertView skips this and keeps its earlier sizes until the layout params
            // below replace them.
            convertView = (View)this.inflater.inflate(2131427452, (ViewGroup)null);
        }

        View mainLayout = (RelativeLayout) convertView.findViewById(2131231045);
        ImageView imageView = (ImageView)convertView.findViewById(2131231018);   
    
        Context mContext = this.context;
        int width = mContext.getResources().getDisplayMetrics().widthPixels;

        String categoryName = this.category;
  
        ViewGroup.LayoutParams layoutParams;
  
        // category must not be null, or equals throws.
        if (categoryName.equals("celebrity")) {
            int desiredWidth = width / 3;
            // On a 1080-pixel screen this gives a 360 by 478 cell (1436.4 truncated to 1436, then
            // divided by 3) holding a 320 by 450 image.
            int desiredHeight = (int)(width * 1.33) / 3;
            layoutParams = new RelativeLayout.LayoutParams(desiredWidth, desiredHeight);
    
            int widthPixels = 320 * width / 1080;
            int heightPixels = 450 * width / 1080;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthPixels, heightPixels);
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            mainLayout.setLayoutParams(layoutParams);
            imageView.setLayoutParams(params);
        } else {
            int desiredWidth = width / 4;
            layoutParams = new RelativeLayout.LayoutParams(desiredWidth, desiredWidth);
            // Pulls the square cell up slightly; on a 720-pixel screen -5760/1080 truncates toward
            // zero to -5.
            int topMargin = -8 * width / 1080;
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(0, topMargin, 0, 0);
    
            int widthPixels = 240 * width / 1080;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthPixels, widthPixels);
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            mainLayout.setLayoutParams(layoutParams);
            imageView.setLayoutParams(params);
        }
  
        int padding = 10 * width / 1080;
        imageView.setPadding(padding, padding, padding, padding);
    
        GradientDrawable shape = (GradientDrawable) imageView.getBackground().getCurrent();
        // Corners are rounded by the same amount as the padding, 10 pixels at the reference width.
        float radius = (float)padding;
        shape.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});

        int strokeWidthPixels = 2 * width / 1080;
        shape.setStroke(strokeWidthPixels, Color.WHITE);
    
        String imagePath = PathJoiner.join("file:///android_asset/", categoryName, "/").append(this.fileNames[position]).toString();
  
        RequestManager requestManager = Glide.with(mContext);
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        RequestBuilder<Drawable> loadRequest = requestBuilder.load(imagePath);
        // Glide loads asynchronously, and a new into() on a reused view replaces any request still
        // pending for it.
        loadRequest.into(imageView);
  
        return convertView;
    }
}
