/*
 * Dagger factory that builds a PaymentAttachmentPresenter from three providers: the repository,
 * the request options and the secure storage.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.external.attachment;

import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractor;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentAttachmentPresenter_Factory implements Factory<PaymentAttachmentPresenter> {

  private final Provider<TransferInteractor> repositoryProvider;
  private final Provider<RequestOptions> contextProvider;
  private final Provider<SecureStorage> useCaseProvider;

  public PaymentAttachmentPresenter_Factory(Provider<TransferInteractor> repositoryProvider,
    Provider<RequestOptions> contextProvider, Provider<SecureStorage> useCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static PaymentAttachmentPresenter_Factory create(Provider<TransferInteractor> repositoryProvider,
    Provider<RequestOptions> contextProvider, Provider<SecureStorage> useCaseProvider) {
    return new PaymentAttachmentPresenter_Factory(repositoryProvider, contextProvider, useCaseProvider);
  }

  public static PaymentAttachmentPresenter newInstance(Provider<TransferInteractor> repositoryProvider,
    Provider<RequestOptions> contextProvider, Provider<SecureStorage> useCaseProvider) {
    // Calls get on each provider once per presenter, so every get() of this factory yields a new
    // presenter; the argument order matches the presenter constructor (repository, options,
    // storage).
    return new PaymentAttachmentPresenter(repositoryProvider.get(), contextProvider.get(), useCaseProvider.get());
  }

  @Override
  public PaymentAttachmentPresenter get() {
    return newInstance(repositoryProvider, contextProvider, useCaseProvider);
  }

}
