/*
 * Binds the five ReportsGeneratedFragment views by layout id, throwing when an id is missing or of
 * another type. unbind does nothing, so the bound fields keep their view references after
 * unbinding.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.reports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class ReportsGeneratedFragment_ViewBinding implements Unbinder {
    public ReportsGeneratedFragment_ViewBinding(final ReportsGeneratedFragment target, View source) {
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mTvDescription'", TextView.class);
        target.mIvState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'mIvState'", ImageView.class);
        target.mBAction = Utils.findRequiredViewAsType(source, R.id.bAction, "field 'mBAction'", TextView.class);
        target.mBClose = Utils.findRequiredViewAsType(source, R.id.bClose, "field 'mBClose'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}
