/*
 * Fills Onboarding2AuthActivity's four view fields from the given root view, resolving each id and
 * casting it to the field's declared type.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.onboarding2auth;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.zaldetec.whitelabelandroid.R;

public class Onboarding2AuthActivity_ViewBinding implements Unbinder {
    public Onboarding2AuthActivity_ViewBinding(final Onboarding2AuthActivity target, View source) {
        // Utils.findRequiredViewAsType throws when an id is absent or its view has another type,
        // and the quoted field name appears in that error. The fields have no access modifier, so
        // this class can assign them because it is in the same package.
        target.mVpOnboarding = Utils.findRequiredViewAsType(source,
                                     R.id.vpOnboarding,
                                     "field \'mVpOnboarding\'",
                                     ViewPager.class);
        target.mTvSkip = Utils.findRequiredViewAsType(source,
                               R.id.tvSkip,
                               "field \'mTvSkip\'",
                               TextView.class);
        target.mPageIndicatorView = Utils.findRequiredViewAsType(source,
                                          R.id.pageIndicatorView,
                                          "field \'mPageIndicatorView\'",
                                          PageIndicatorView.class);
        target.mTvNext = Utils.findRequiredViewAsType(source,
                               R.id.tvNext,
                               "field \'mTvNext\'",
                               TextView.class);
    }

    @Override
    public void unbind() {
    }
}
