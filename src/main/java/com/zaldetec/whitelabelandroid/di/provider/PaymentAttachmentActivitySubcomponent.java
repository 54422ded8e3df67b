/*
 * Dagger Android injector for PaymentAttachmentActivity, with an empty builder bound to that
 * activity type.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.ui.payment.method.external.attachment.PaymentAttachmentActivity;

import dagger.android.AndroidInjector;

public interface PaymentAttachmentActivitySubcomponent extends AndroidInjector<PaymentAttachmentActivity> {
  abstract class Builder2 extends AndroidInjector.Builder<PaymentAttachmentActivity> {
  }
}
