/*
 * Generic RecyclerView adapter that keeps its own list of items. Each new list is optionally
 * sorted, then diffed against the current list so that only changed rows are redrawn. Item layouts
 * come from an annotation read by AnnotationReader. Every view holder shares the adapter's
 * listener list and reports clicks by adapter position.
 */
package com.zaldetec.whitelabelandroid.view.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaldetec.whitelabelandroid.util.AnnotationReader;
import com.zaldetec.whitelabelandroid.util.DiffCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends BaseRecyclerAdapter.BaseViewHolder<T>>
        extends RecyclerView.Adapter<VH> {

    private ArrayList<T> items = new ArrayList<>();
    private List<OnItemClickListener> listeners = new ArrayList<>();
    /**
     * Null means incoming lists keep their given order.
     */
    private Comparator<T> comparator;

    public BaseRecyclerAdapter() {
    }

    protected void setComparator(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = createItemView(parent, viewType);
        final VH viewHolder = createItemViewHolder(view, viewType);
        // listeners is created non-null and never reassigned, so this is always true. Holders get
        // the same list object, so listeners added later still reach existing holders.
        if (hasListeners()) {
            viewHolder.setListeners(listeners);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(items.get(position), holder.getAdapterPosition());
    }

    /**
     * Out-of-range positions, such as -1 or size, return null instead of throwing.
     */
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public boolean hasListeners() {
        return listeners != null;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        // The sort works on the caller's list in place, before the diff, so the diff sees the
        // final order.
        sortItems(items);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback<T>(this.items, items) {

            @Override
            public boolean areContentsEqual(T oldItem, T newItem) {
                return BaseRecyclerAdapter.this.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areItemsEqual(T oldItem, T newItem) {
                return BaseRecyclerAdapter.this.areContentsTheSame(oldItem, newItem);
            }
        });
        // The diff is computed against the old contents first. Only then is the internal list
        // refilled with a copy of the new items, and the updates are dispatched.
        this.items.clear();
        this.items.addAll(items);
        result.dispatchUpdatesTo(this);
    }

    protected void addListener(OnItemClickListener listener) {
        listeners.add(listener);
    }

    private void sortItems(List<T> items) {
        if (comparator != null) {
            Collections.sort(items, comparator);
        }
    }

    public View createItemView(ViewGroup parent, int viewType) {
        // -1 means the subclass has no item-layout annotation, which is treated as a setup error.
        final int itemResId = AnnotationReader.getOrderValue(this);
        if (itemResId != -1) {
            return LayoutInflater.from(parent.getContext()).inflate(itemResId, parent, false);
        } else {
            throw new IllegalStateException("No item layout specified for " + getClass().getName());
        }
    }

    public abstract VH createItemViewHolder(View view, int viewType);

    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    public abstract boolean areContentsTheSame(T oldItem, T newItem);

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

        protected List<OnItemClickListener> listeners;

        public BaseViewHolder(View view) {
            super(view);

            // A click sends the holder's current adapter position to every listener, in the order
            // they were added.
            view.setOnClickListener(v -> {
                if (listeners == null || listeners.isEmpty()) {
                    return;
                }
                for (OnItemClickListener listener : listeners) {
                    listener.onItemClick(getAdapterPosition());
                }
            });

            // Binds the holder's annotated views to the item view.
            ButterKnife.bind(this, view);
        }

        public void setListeners(List<OnItemClickListener> listeners) {
            this.listeners = listeners;
        }

        public abstract void bind(T holder, int index);
    }
}
