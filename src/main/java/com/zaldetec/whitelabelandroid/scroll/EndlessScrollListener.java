/*
 * Calls loadMore when the user scrolls down a NestedScrollView near the end of its content and the
 * layout manager's items reach their total count. Subclasses report loading and last-page state,
 * and a load starts only when they report neither.
 */
package com.zaldetec.whitelabelandroid.scroll;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

public abstract class EndlessScrollListener implements NestedScrollView.OnScrollChangeListener {


    private int visibleItemCount, totalItemCount, firstVisibleItem;
   LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (v.getChildAt(v.getChildCount() - 1) != null) {
            // The threshold is 80% of the last child's height minus the viewport height. For
            // example, content of 2000 px and a viewport of 800 px give 800, so scrolling down to
            // scrollY 800 or more qualifies.
            if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() * 0.8) - v.getMeasuredHeight() &&
                    scrollY > oldScrollY) {

                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (!isLastPage()) {
                    // Example: a first visible position of 15 plus 5 visible items reaches a total
                    // of 20, which triggers loading.
                    if (!isLoading() && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
                        loadMore();
                    }
                }

            }
        }
    }

    public abstract void loadMore();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

}
