/*
 * Relays ViewPager page events for Onboarding2AuthActivity. A selected page goes to the activity's
 * label update along with the fixed page count, while scroll events go to PageChangeHelper.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.onboarding2auth;

import com.zaldetec.whitelabelandroid.util.PageChangeHelper;
import com.zaldetec.whitelabelandroid.util.PageChangeListener;

public final class Onboarding2AuthPageListener implements PageChangeListener {

    private final Onboarding2AuthActivity activity;

    /**
     * Set once by the activity, so it must match the adapter's page count for Done to appear on
     * the last page.
     */
    private final int pageCount;

    public Onboarding2AuthPageListener(Onboarding2AuthActivity activity, int pageCount) {
        this.activity = activity;
        this.pageCount = pageCount;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PageChangeHelper.notifyPageScrolled(this, position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        activity.updatePrimaryButtonLabel(pageCount, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        PageChangeHelper.notifyPageScrollStateChanged(this, state);
    }

}
