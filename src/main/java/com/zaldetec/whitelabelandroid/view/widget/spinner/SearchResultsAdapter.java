/*
 * Lists items as single text rows and narrows them with a case-insensitive substring search.
 * allItems keeps a copy of the original list, and filter rebuilds filteredItems from it and
 * refreshes the RecyclerView. Each row reports taps to the optional ItemClickListener.
 */
package com.zaldetec.whitelabelandroid.view.widget.spinner;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler view adapter for the search results.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ItemViewHolder> {

	/**
	 * Copied in the constructor, so later changes to the caller's list do not change the search
	 * source.
	 */
	private final List allItems;
	private List filteredItems;
	private ItemClickListener itemClickListener;

	public SearchResultsAdapter(List items) {
		allItems = new ArrayList(items);
		filteredItems = new ArrayList(items);
	}

	@Override
	public int getItemCount() {
		return filteredItems.size();
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		holder.bind(filteredItems.get(position), position);
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
		return new ItemViewHolder(view);
	}

	public void filter(String query) {
		filteredItems.clear();

		// A null query restores every item; an empty string also matches every item, since any
		// string contains it.
		if (query == null) {
			filteredItems.addAll(allItems);
		} else {
			for (Object item : allItems) {
				String itemString = item.toString();
				// For example, query "ar" keeps "Mars" and "ARC" but not "Rome"; matching uses
				// toString and lower case in the default locale.
				if (itemString.toLowerCase().contains(query.toLowerCase())) {
					filteredItems.add(item);
				}
			}
		}

		notifyDataSetChanged();
	}

	class ItemViewHolder extends RecyclerView.ViewHolder {

		private TextView label;

		public ItemViewHolder(View itemView) {
			super(itemView);
			// The row layout's root is itself a TextView, so this cast holds.
			label = (TextView) itemView;
		}

		public void bind(Object item, int position) {
			// Use the theme's selectable item background
			TypedValue typedValue = new TypedValue();
			label.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
			label.setBackgroundResource(typedValue.resourceId);

			if (item instanceof CharSequence) {
				label.setText((CharSequence) item);
			} else {
				label.setText(item.toString());
			}

			label.setOnClickListener(v -> {
				if (itemClickListener != null) {
					// position is the index within the filtered list at bind time, not in the
					// original list.
					itemClickListener.onItemClick(item, position);
				}
			});
		}
	}

	interface ItemClickListener {
		public void onItemClick(Object obj, int position);
	}

	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
