/*
 * Sets a payment activity's package-private tracker field from outside its class.
 */
package com.zaldetec.whitelabelandroid.payment.transfer;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

public final class TrackerInjector {

    public static <P extends BasePaymentPresenter> void setTracker(BasePaymentActivity<P> target, MixpanelAPI tracker) {
        target.tracker = tracker;
    }
}
