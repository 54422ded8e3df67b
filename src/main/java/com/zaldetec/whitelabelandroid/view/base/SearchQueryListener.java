/*
 * SearchView query-text listener, given a name inside this package.
 */
package com.zaldetec.whitelabelandroid.view.base;

import androidx.appcompat.widget.SearchView;

public interface SearchQueryListener extends SearchView.OnQueryTextListener {
}
