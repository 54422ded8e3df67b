/*
 * Item-click listener that also receives a highlighted-position callback.
 */
package com.zaldetec.whitelabelandroid.view.base;

public interface HighlightListener extends BaseRecyclerAdapter.OnItemClickListener {

    void onHighlighted(int position);
}
