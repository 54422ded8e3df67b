/*
 * Runs the second onboarding pager on the same activity_welcome layout, with pages from
 * Onboarding2AuthPagerAdapter. Onboarding2AuthPageListener toggles the Next label through
 * updatePrimaryButtonLabel. Both Next on the last page and Skip open PIN creation with a fade.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.onboarding2auth;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rd.PageIndicatorView;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.base.BaseActivity;

@ScopeVersion(R.layout.activity_welcome)
public class Onboarding2AuthActivity extends BaseActivity {

    // region Instance Variables

    @BindView(R.id.vpOnboarding)
    ViewPager mVpOnboarding;
    @BindView(R.id.tvNext)
    TextView mTvNext;
    @BindView(R.id.tvSkip)
    TextView mTvSkip;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView mPageIndicatorView;

    // endregion

    // Used by the page listener for label updates
    public void updatePrimaryButtonLabel(int pageCount, int position) {
        // Position is 0-based: with 2 pages, position 1 gives 1 + 1 == 2 and shows Done, and
        // position 0 shows Next.
        if (position + 1 == pageCount) {
            mTvNext.setText(R.string.done);
        } else {
            mTvNext.setText(R.string.next);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Onboarding2AuthPagerAdapter pagerAdapter = new Onboarding2AuthPagerAdapter(this);
        mVpOnboarding.setAdapter(pagerAdapter);

        // Equals 2 with the two constants and is also passed to the page listener, so both use the
        // same last-page test.
        final int pageCount = Onboarding2AuthPage.values().length;

        ViewUtils.setDebouncedClickListener(mTvNext,
                                  () -> {
                                      int nextPage = mVpOnboarding.getCurrentItem() + 1;

                                      // From item 1, nextPage is 2 and reaches pageCount, so Next
                                      // leaves for PIN creation instead of paging.
                                      if (nextPage >= pageCount) {
                                          inflateLayout();
                                      } else {
                                          mVpOnboarding.setCurrentItem(nextPage, true);
                                      }
                                  });

        // Toggle the label
        mVpOnboarding.addOnPageChangeListener(new Onboarding2AuthPageListener(this, pageCount));

        // Skip the rest of the onboarding
        ViewUtils.setDebouncedClickListener(mTvSkip, this::inflateLayout);
    }

    // region Private Methods

    /**
     * Leaves the onboarding for the PIN creation screen
     */
    private void inflateLayout() {
        ActivityNavigator.startCreatePin(this);
        // Called right after the navigation so the fade replaces the default transition for this
        // switch.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    // endregion
}
