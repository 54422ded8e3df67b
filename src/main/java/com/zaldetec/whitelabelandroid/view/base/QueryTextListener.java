package com.zaldetec.whitelabelandroid.view.base;

/**
 * Query listener handed to a SearchView; it is also a SearchQueryListener, so SearchQueryUtils
 * accepts it.
 */
public interface QueryTextListener extends SearchQueryListener {
}
