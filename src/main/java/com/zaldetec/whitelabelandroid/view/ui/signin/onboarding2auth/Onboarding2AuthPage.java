/*
 * Lists the two pages of the second onboarding pager in display order, each holding image, title
 * and subtitle resource ids that the adapter reads.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.onboarding2auth;

import com.zaldetec.whitelabelandroid.R;

public enum Onboarding2AuthPage {

    /**
     * Arguments run image, title, subtitle as in the constructor, and adding a constant grows the
     * page count that drives the Done label.
     */
    PAGE_1(R.drawable.onboarding_2auth_tab_page_1,
           R.string.onboarding_2auth_title_page_1,
           R.string.onboarding_2auth_subtitle_page_1),
    PAGE_2(R.drawable.onboarding_2auth_tab_page_2,
           R.string.onboarding_2auth_title_page_2,
           R.string.onboarding_2auth_subtitle_page_2);

    private final int imageRes;
    private final int subtitleRes;
    private final int titleRes;

    Onboarding2AuthPage(int imageRes, int titleRes, int subtitleRes) {
        this.imageRes = imageRes;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getSubtitleRes() {
        return subtitleRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
