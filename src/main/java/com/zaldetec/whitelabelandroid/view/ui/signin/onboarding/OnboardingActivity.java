/*
 * Runs the first onboarding pager, a ViewPager filled by OnboardingPagerAdapter with one page per
 * OnboardingPage constant. Next moves to the following page or leaves after the last one, and Skip
 * leaves at once. Where it goes depends on the boolean intent extra "extra-has-2auth": when true
 * it calls ActivityNavigator.startOnboarding2AuthDefault, otherwise
 * ActivityNavigator.startCreatePin, both with a fade. A page-change listener sets the Next label
 * to Done on the last page.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rd.PageIndicatorView;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.PageChangeHelper;
import com.zaldetec.whitelabelandroid.util.PageChangeListener;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.base.BaseActivity;

@ScopeVersion(R.layout.activity_welcome)
public class OnboardingActivity extends BaseActivity {

    @BindView(R.id.vpOnboarding)
    ViewPager mVpOnboarding;
    @BindView(R.id.tvNext)
    TextView mTvNext;
    @BindView(R.id.tvSkip)
    TextView mTvSkip;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView mPageIndicatorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views are read right after super.onCreate, so they must already be bound by then or
        // this line throws a NullPointerException.
        mVpOnboarding.setAdapter(new OnboardingPagerAdapter(this));

        // Computed once and captured by the closures below; with three constants it is 3, so the
        // valid pages are 0 to 2.
        final int pageCount = OnboardingPage.values().length;
        // Defaults to false when the extra is absent, which sends both Next and Skip to PIN
        // creation.
        final boolean needs2auth = getIntent().getBooleanExtra("extra-has-2auth",
                                                               false);

        // Displays the next page, or leaves the onboarding after the last one
        ViewUtils.setDebouncedClickListener(mTvNext, () -> {
            int nextPage = mVpOnboarding.getCurrentItem() + 1;

            // On the last page (item 2) nextPage is 3, which reaches pageCount, so the click
            // leaves instead of asking the pager for a page that does not exist.
            if (nextPage >= pageCount) {
                // Move forward to the Onboarding2Auth screen, or the PIN screen
                if (needs2auth) {
                    inflateLayout();
                } else {
                    setupKeyboardListener();
                }
            } else {
                mVpOnboarding.setCurrentItem(nextPage, true);
            }
        });

        // Update the label of the primary button when a page is selected
        mVpOnboarding.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll events need no label work here and are only forwarded to PageChangeHelper
                // along with this listener.
                PageChangeHelper.notifyPageScrolled(this, position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Compares the 1-based position with the count: position 2 gives 3 == 3 and shows
                // Done, and positions 0 and 1 show Next.
                int stringRes = position + 1 == pageCount ? R.string.done : R.string.next;
                mTvNext.setText(stringRes);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                PageChangeHelper.notifyPageScrollStateChanged(this, state);
            }
        });
        // Skip the rest of the onboarding, jump ahead to the 2auth choice screen, or the PIN screen
        ViewUtils.setDebouncedClickListener(mTvSkip, () -> {
            if (needs2auth) {
                inflateLayout();
            } else {
                setupKeyboardListener();
            }
        });
    }

    private void inflateLayout() {
        // Opens the Onboarding2Auth screen through ActivityNavigator, then applies the fade right
        // after it so the fade replaces the default transition.
        ActivityNavigator.startOnboarding2AuthDefault((Context) this);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void setupKeyboardListener() {
        // Opens PIN creation with the same fade and is reached whenever needs2auth is false.
        ActivityNavigator.startCreatePin(this);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
