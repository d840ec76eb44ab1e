/*
 * Pages through image files in a ViewPager, one page per path in items. Each page is an ImageView
 * inflated from the pager item layout, filled with the decoded file, added to the container and
 * returned as the page's key object. destroyItem removes that same view, and isViewFromObject
 * matches by identity because the key is the view itself.
 */
package app.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

import com.daldelix.selfiewithntr.R;

public final class LayoutAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList items;
    public final LayoutInflater inflater;

    public LayoutAdapter(Context context, ArrayList items) {
        super();
        this.context = context;
        this.items = items;
        // The string is the name of the layout inflater system service.
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = (ImageView) inflater.inflate(R.layout.pager_item, container, false);
        // Decoded at full size; a path that cannot be decoded leaves the page blank.
        page.setImageBitmap(BitmapFactory.decodeFile((String) items.get(position)));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
