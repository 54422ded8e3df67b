/*
 * Recycler adapter base that overrides addListener only to call the inherited version unchanged.
 */
package com.zaldetec.whitelabelandroid.view.base;

public abstract class BaseListAdapter <T, VH extends BaseRecyclerAdapter.BaseViewHolder<T>> extends BaseRecyclerAdapter<T, VH> {

    @Override
    public void addListener(OnItemClickListener listener) {
        super.addListener(listener);
    }
}
