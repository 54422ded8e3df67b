package com.zaldetec.whitelabelandroid.payment.transfer;

import e.c.a.f.p;

public final class TrackerInjector {

    /**
     * Fills the package-level tracker field of a payment activity.
     */
    public static <P extends BasePaymentPresenter> void setTracker(BasePaymentActivity<P> target, p tracker) {
        target.tracker = tracker;
    }
}
