/*
 * Supplies OnboardingActivity's ViewPager with one page per OnboardingPage constant, indexed by
 * the constant's ordinal position. Each page inflates item_onboarding_page and fills in its image,
 * title and subtitle. The inflated view itself serves as the page key, so isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zaldetec.whitelabelandroid.R;

public class OnboardingPagerAdapter extends PagerAdapter {

    // region Instance Variables

    private final Context context;
    private final LayoutInflater inflater;

    // endregion

    // region Constructor

    public OnboardingPagerAdapter(Context context) {
        this.context = context;
        // The context is kept only to resolve page titles, and the inflater is created once and
        // reused for every page.
        inflater = LayoutInflater.from(context);
    }

    // endregion

    // region PagerAdapter Interface Methods

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return OnboardingPage.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException, because values() is
        // indexed directly.
        OnboardingPage page = OnboardingPage.values()[position];
        return context.getString(page.getTitleRes());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OnboardingPage page = OnboardingPage.values()[position];

        // Set up the page
        View layout = inflater.inflate(R.layout.item_onboarding_page, container, false);
        // All three ids must exist in item_onboarding_page, otherwise findViewById returns null
        // and the setters below throw.
        ImageView ivPageImage = layout.findViewById(R.id.ivPageImage);
        TextView tvPageTitle = layout.findViewById(R.id.tvPageTitle);
        TextView tvPageSubTitle = layout.findViewById(R.id.tvPageSubTitle);
        ivPageImage.setImageResource(page.getImageRes());
        tvPageTitle.setText(page.getTitleRes());
        tvPageSubTitle.setText(page.getSubtitleRes());

        // Add the new page
        container.addView(layout);

        // Return the added view
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the view in the destroyed position
        container.removeView((View) object);
    }

    // endregion

}
