/*
 * Passes each change in the SearchView text to the activity's onQueryChanged, which filters the
 * list as the user types; submitting is left to SearchQueryUtils.isQueryHandled.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.account;

import com.zaldetec.whitelabelandroid.view.base.QueryTextListener;
import com.zaldetec.whitelabelandroid.view.base.SearchQueryUtils;

public final class SearchQueryListener implements QueryTextListener {

  private final AccountSourceActivity activity;

  public SearchQueryListener(AccountSourceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onQueryTextChange(String query) {
    return activity.onQueryChanged(query);
  }

  @Override
  public boolean onQueryTextSubmit(String s) {
    return SearchQueryUtils.isQueryHandled(this, s);
  }
}
