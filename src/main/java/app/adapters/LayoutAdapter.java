package app.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.view.LayoutInflater;

import java.util.ArrayList;

import pager.DataAdapter;

public final class LayoutAdapter extends DataAdapter {
    public final Context context;
    public final ArrayList items;
    public final LayoutInflater inflater;

    public LayoutAdapter(Context context, ArrayList items) {
        super();
        new DataSetObservable();
        this.context = context;
        // The caller's list itself is kept, so later changes to it show through this adapter.
        this.items = items;
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }
}
