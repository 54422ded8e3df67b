/*
 * Feeds Onboarding2AuthActivity's ViewPager one page per Onboarding2AuthPage constant, reusing the
 * item_onboarding_page layout of the first onboarding. instantiateItem builds and adds a page view
 * and returns it as the key. isViewFromObject matches that key by identity and destroyItem removes
 * it again, so the three must stay consistent.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.onboarding2auth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zaldetec.whitelabelandroid.R;

public class Onboarding2AuthPagerAdapter extends PagerAdapter {

    // region Instance Variables

    private final Context context;
    private final LayoutInflater inflater;

    // endregion

    // region Constructor

    public Onboarding2AuthPagerAdapter(Context context) {
        this.context = context;
        // One inflater serves all pages, and the context is kept only to resolve titles in
        // getPageTitle.
        inflater = LayoutInflater.from(context);
    }

    // endregion

    // region PagerAdapter Interface Methods

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the added view itself rather than a separate key
        // object.
        return view == object;
    }

    @Override
    public int getCount() {
        return Onboarding2AuthPage.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Onboarding2AuthPage page = Onboarding2AuthPage.values()[position];
        return context.getString(page.getTitleRes());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Indexes values() directly, so only positions 0 and 1 are valid and any other position
        // throws ArrayIndexOutOfBoundsException.
        Onboarding2AuthPage page = Onboarding2AuthPage.values()[position];

        // Set up the page
        View layout = inflater.inflate(R.layout.item_onboarding_page, container, false);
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
