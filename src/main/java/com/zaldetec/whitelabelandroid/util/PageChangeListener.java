package com.zaldetec.whitelabelandroid.util;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener for the onboarding pagers. Scroll events carry nothing the screens need:
 * their implementations pass them on to {@link PageChangeHelper}, which does nothing with them.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
