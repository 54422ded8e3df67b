/*
 * Fills the injected members of the two card widget views, one overload per view type.
 */
package com.zaldetec.whitelabelandroid.di;

import com.zaldetec.whitelabelandroid.view.widget.CardCardView;
import com.zaldetec.whitelabelandroid.view.widget.CardSourceView;

public interface CardViewInjector {
    void inject(CardCardView card);

    void inject(CardSourceView card);
}
