/*
 * Builds item views through the base ArrayAdapter, then sets their left padding to zero while
 * keeping the top, right and bottom padding.
 */
package com.zaldetec.whitelabelandroid.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class PaddedArrayAdapter<T> extends ArrayAdapter<T> {
    public PaddedArrayAdapter(Context context, int resource) {
        super(context, resource);
    }

    public PaddedArrayAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    public PaddedArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The padding is reapplied on every call, so recycled convertViews also end up with no
        // left padding.
        view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        return view;
    }
}
