/*
 * Supplies one row per entry in fontNames, setting each row's TextView to the typeface loaded from
 * assets/fonts/<name>. Only the typeface changes; whatever text the row layout carries stays as it
 * is.
 */
package app.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class FontAdapter extends BaseAdapter {
    public Context context;
    public String[] fontNames;
    public LayoutInflater inflater;

    public FontAdapter(Context context, String[] fontNames) {
        this.context = context;
        this.fontNames = fontNames;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.fontNames.length;
    }

    public Object getItem(int position) {
        // Item and id are both the position itself.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(2131427454, null);
        }

        TextView textView = (TextView) convertView.findViewById(2131231262);

        Context fontContext = this.context;

        AssetManager assets = fontContext.getAssets();

        String fontPath = "fonts/" + this.fontNames[position];

        // Loaded anew on every call, reused rows included; a name with no matching asset makes
        // this throw.
        Typeface typeface = Typeface.createFromAsset(assets, fontPath);
        textView.setTypeface(typeface);

        return convertView;
    }
}
