/*
 * Defines the onboarding pages in display order, each pairing an image with title and subtitle
 * string resources that the activity and adapter read by position.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.onboarding;

import com.zaldetec.whitelabelandroid.R;

public enum OnboardingPage {

    /**
     * Arguments follow the constructor order image, title, subtitle, and declaration order sets
     * the page order and the count of 3 used by the Next and Done logic.
     */
    PAGE_1(R.drawable.onboarding_tab_new_design,
           R.string.onboarding_title_page_1,
           R.string.onboarding_subtitle_page_1),
    PAGE_2(R.drawable.onboarding_tab_bank_payments,
           R.string.onboarding_title_page_2,
           R.string.onboarding_subtitle_page_2),
    PAGE_3(R.drawable.onboarding_tab_transaction_details,
           R.string.onboarding_title_page_3,
           R.string.onboarding_subtitle_page_3);

    private final int imageRes;
    private final int subtitleRes;
    private final int titleRes;

    OnboardingPage(int imageRes, int titleRes, int subtitleRes) {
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
