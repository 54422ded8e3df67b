/*
 * Adapter that tracks a single selected row. It registers itself as an item-click listener, so
 * tapping a row selects it. Selection changes refresh the old and new rows and notify a
 * SelectionListener. Holders receive an isSelected flag through a three-argument bind.
 */
package com.zaldetec.whitelabelandroid.view.base;

import android.view.View;

public abstract class BaseSelectableAdapter<T, VH extends BaseSelectableAdapter.BaseSelectableViewHolder<T>>
        extends BaseRecyclerAdapter<T, VH>
        implements BaseRecyclerAdapter.OnItemClickListener {

    public interface SelectionListener {

        void onSelectionChanged(int position);
    }

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    private SelectionListener selectionListener;

    public void setSelectedPosition(int selectedPosition) {
        final int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both the old and the new row are refreshed, so exactly one highlight moves. For example,
        // going from 2 to 5 refreshes rows 2 and 5.
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition);
        }
        if (this.selectedPosition != -1) {
            notifyItemChanged(this.selectedPosition);
            // A SelectionListener must be set before any selection other than -1. Clearing with -1
            // does not notify it.
            selectionListener.onSelectionChanged(this.selectedPosition);
        }
    }

    @Override
    public void onItemClick(int position) {
        setSelectedPosition(position);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public BaseSelectableAdapter() {
        // Added in the constructor, so every holder created later gets this click listener.
        addListener(this);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        super.onBindViewHolder(holder, position);
        // super calls the two-argument bind, which is empty for these holders. This call then
        // supplies the selection flag.
        holder.bind(getItem(position), position, position == selectedPosition);
    }

    public static abstract class BaseSelectableViewHolder<T> extends BaseRecyclerAdapter.BaseViewHolder<T> {

        public BaseSelectableViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(T holder, int index) {
            // does nothing here
        }

        public abstract void bind(T holder, int index, boolean isSelected);
    }
}
