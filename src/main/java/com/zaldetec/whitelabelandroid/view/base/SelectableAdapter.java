/*
 * Recycler adapter with two selection modes kept in selectionMode and selectedPositions. A tap
 * replaces the single selection; a long press, when selection is enabled, switches to multiple
 * mode, and later taps toggle items. When the last item is removed, the adapter returns to single
 * mode. Each change redraws the affected rows and reports to an optional SelectionListener, and
 * onBindViewHolder passes each holder its selected and highlighted flags.
 */
package com.zaldetec.whitelabelandroid.view.base;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<T, VH extends SelectableAdapter.SelectableViewHolder<T>>
        extends BaseRecyclerAdapter<T, VH> implements HighlightListener {

    /**
     * Holds adapter positions in the order they were selected, not item identities.
     */
    private ArrayList<Integer> selectedPositions;
    private SelectionListener<T> listener;
    // 0: single selection, 1: multiple selection
    private int selectionMode;

    /**
     * The adapter registers itself as a listener, so item clicks reach onItemClick and long
     * presses reach onHighlighted.
     */
    public SelectableAdapter() {
        selectedPositions = new ArrayList<>(1);
        selectionMode = 0;
        addListener(this);
    }

    public abstract boolean isSelectionEnabled();

    /**
     * Single mode example: item 2 is selected and item 5 is tapped. The list becomes [5], rows 2
     * and 5 redraw, and the listener gets item 5. With no previous selection, prevSelected is -1.
     * Multiple mode example: with [1, 4], tapping 4 leaves [1]. Tapping 1 then empties the list,
     * so the mode returns to single and the listener gets an empty list.
     */
    private void toggleSelection(int position) {
        switch (selectionMode) {
            case 0:
                // Holds the position of the previously selected item (if any)
                int prevSelected = selectedPositions.isEmpty() ? - 1 : selectedPositions.get(0);
                selectedPositions.clear();
                selectedPositions.add(position);
                notifyItemChanged(prevSelected);
                notifyItemChanged(position);
                notifySingleSelected();
                break;
            case 1:
                // The Integer cast picks remove(Object), which removes the value. Without it,
                // remove(int) would treat position as an index.
                if (selectedPositions.contains(position)) {
                    // Item is in the selection list. Remove it
                    selectedPositions.remove((Integer) position);
                } else {
                    // Item is not in the list. Add it
                    selectedPositions.add(position);
                }

                if (!selectedPositions.isEmpty()) {
                    notifyItemChanged(position);
                } else {
                    // Selection stops. No item is highlighted. Go back to single selection mode
                    selectionMode = 0;
                    selectedPositions.clear();
                    notifyDataSetChanged();
                }

                notifyMultipleSelected();
                break;
            default:
                throw new IllegalStateException("Only supported modes can be used");
        }
    }

    /**
     * In single mode the list holds exactly one position after a toggle, so get(0) is the item
     * just tapped.
     */
    private void notifySingleSelected() {
        if (listener != null) {
            T selected = getSelectedItems().get(0);
            listener.onSingleSelected(selected);
        }
    }

    private void notifyMultipleSelected() {
        if (listener != null) {
            listener.onMultipleSelected(getSelectedItems());
        }
    }

    /**
     * Resets to single mode with no selection and reports an empty list through
     * onMultipleSelected.
     */
    public void clearSelection() {
        selectionMode = 0;
        selectedPositions.clear();
        notifyMultipleSelected();
        notifyDataSetChanged();
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    /**
     * Builds a new list on each call, in selection order, by looking up each stored position with
     * getItem.
     */
    public List<T> getSelectedItems() {
        List<T> selected = new ArrayList<>();

        for (int position : selectedPositions) {
            selected.add(getItem(position));
        }

        return selected;
    }

    /**
     * The selection is cleared and redrawn before the toggle, so a long press always starts
     * multiple mode with only the pressed item.
     */
    @Override
    public void onHighlighted(int position) {
        if (!isSelectionEnabled()) {
            return;
        }

        selectionMode = 1;
        selectedPositions.clear();
        notifyDataSetChanged();
        toggleSelection(position);
    }

    /**
     * isSelected can be true only in single mode, and isHighlighted only in multiple mode, so a
     * row never gets both.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.bind(
                getItem(position),
                position,
                selectionMode == 0 && selectedPositions.contains(position),
                selectionMode == 1 && selectedPositions.contains(position)
        );
    }

    @Override
    public void onItemClick(int position) {
        toggleSelection(position);
    }

    public SelectableAdapter setSelectionListener(SelectionListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public interface SelectionListener<T> {
        void onSingleSelected(T item);
        void onMultipleSelected(List<T> selectedItems);
    }

    public static abstract class SelectableViewHolder<T> extends BaseViewHolder<T> {

        /**
         * The long press goes only to listeners that also implement HighlightListener. Returning
         * true when any listener exists consumes the long click, so no plain click follows it.
         */
        public SelectableViewHolder(View itemView) {
            super(itemView);

            itemView.setOnLongClickListener(view -> {
                if (listeners != null && !listeners.isEmpty()) {
                    for (OnItemClickListener listener : listeners) {
                        if (listener instanceof HighlightListener) {
                            ((HighlightListener) listener).onHighlighted(getAdapterPosition());
                        }
                    }
                    return true;
                }
                return false;
            });
        }

        /**
         * Left empty so subclasses only implement the overload with selection flags.
         */
        @Override
        public void bind(T item, int position) {
            // Binding is done by the overload with the selection flags
        }

        public abstract void bind(T item, int position, boolean isSelected, boolean isHighlighted);

    }

}
