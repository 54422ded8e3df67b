/*
 * Adapts two item lists to DiffUtil.Callback so subclasses only decide identity and content
 * equality for a pair of elements. List sizes and position lookups are answered from the stored
 * lists, which must stay unchanged while a diff runs.
 */
package com.zaldetec.whitelabelandroid.util;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class DiffCallback<T> extends DiffUtil.Callback {

    private List<T> oldItems;
    private List<T> newItems;

    public DiffCallback(List<T> oldItems, List<T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    public abstract boolean areContentsEqual(T item1, T item2);

    /**
     * Identity check; DiffUtil asks areContentsEqual only for pairs this reports as the same item.
     */
    public abstract boolean areItemsEqual(T item1, T item2);

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
