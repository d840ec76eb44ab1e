/*
 * Shows the image files whose paths sit in the static images list as grid cells, decoding each
 * file from disk on every getView call with one shared BitmapFactory.Options. Cell width and
 * height derive from size. Because images is static, every instance of this adapter shows the same
 * list.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {

  public Context context;
  /**
   * Base dimension from which cell width and height are derived.
   */
  public int size;

  public GridImageAdapter() {}

  public GridImageAdapter(Context context, int size) {
    this.context = context;
    this.size = size;
    // Created once and reused, with its fields set again on each getView.
    this.options = new BitmapFactory.Options();
  }

  public int getCount() {
    return images.size();
  }

  /**
   * Items and ids are not exposed: getItem gives null and every id is 0.
   */
  public Object getItem(int position) {
    return null;
  }

  public long getItemId(int position) {
    return 0;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    ImageView imageView;
    // Every file is decoded at 1/8 width and height on every call.
    options.inSampleSize = Math.round(8.0f);
    options.inJustDecodeBounds = false;

    Bitmap bmp = BitmapFactory.decodeFile((String) images.get(position), options);
    if (convertView == null) {
      imageView = new ImageView(context);
      // decodeFile gives null for a file that is gone or no image; its cell stays empty.
      if (bmp == null || bmp.getWidth() >= bmp.getHeight()) {
        // Width is size/1.5 and height size/3 (integer division) plus size/1.5; for size 100 that
        // is 66 by 99, from 66.67 and 33 + 66.67 = 99.67 truncated.
        imageView.setLayoutParams(
            new AbsListView.LayoutParams((int) (size / 1.5), (int) (size / 3 + size / 1.5)));
      } else {
        imageView.setLayoutParams(
            new AbsListView.LayoutParams((int) (size / 1.5), (int) (size / 3 + size / 1.5)));
      }
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // Padding is in raw pixels, not scaled by screen width.
      imageView.setPadding(8, 8, 8, 8);
    } else {
      // A reused view keeps the layout params it was created with.
      imageView = (ImageView) convertView;
    }

    imageView.setImageBitmap(bmp);
    return imageView;
  }

  public BitmapFactory.Options options;

  public static final ArrayList images = new ArrayList();
}
