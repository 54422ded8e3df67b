package com.zaldetec.whitelabelandroid.util;

/**
 * Default handling of the page events a {@link PageChangeListener} does not act on: none.
 */
public final class PageChangeHelper {

    private PageChangeHelper() {
    }

    /**
     * Scroll progress between two pages; ignored.
     */
    public static void notifyPageScrolled(PageChangeListener listener, int position, float positionOffset,
                                          int positionOffsetPixels) {
    }

    /**
     * A change of the pager's scroll state (idle, dragging, settling); ignored.
     */
    public static void notifyPageScrollStateChanged(PageChangeListener listener, int state) {
    }
}
