/*
 * Binds OnboardingActivity's four view fields by looking up each id in the given root view and
 * casting it to the field's type.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.rd.PageIndicatorView;
import com.zaldetec.whitelabelandroid.R;

public class OnboardingActivity_ViewBinding implements Unbinder {
    public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
        // ButterKnife throws an exception naming the quoted field if the id is missing or the view
        // has another type, so the layout must contain all four ids.
        target.mVpOnboarding = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vpOnboarding, "field \'mVpOnboarding\'", ViewPager.class);
        target.mTvSkip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvSkip, "field \'mTvSkip\'", TextView.class);
        target.mPageIndicatorView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field \'mPageIndicatorView\'", PageIndicatorView.class);
        target.mTvNext = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvNext, "field \'mTvNext\'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
