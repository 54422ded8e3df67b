/*
 * Dagger Android injector for PaymentValidationBottomDialog, with an empty builder bound to that
 * dialog type.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.view.dialog.payment.validation.PaymentValidationBottomDialog;

import dagger.android.AndroidInjector;

public interface PaymentValidationBottomDialogSubcomponent extends AndroidInjector<PaymentValidationBottomDialog> {
  abstract class Builder2 extends AndroidInjector.Builder<PaymentValidationBottomDialog> {
  }
}
