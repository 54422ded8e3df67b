/*
 * Static helper whose isQueryHandled reports every query as unhandled.
 */
package com.zaldetec.whitelabelandroid.view.base;

public final class SearchQueryUtils {

    public static boolean isQueryHandled(SearchQueryListener listener, String query) {
        return false;
    }
}
