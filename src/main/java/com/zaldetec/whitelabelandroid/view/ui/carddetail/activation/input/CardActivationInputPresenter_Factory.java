/*
 * Dagger factory that builds CardActivationInputPresenter from providers of the card use case, the
 * secure storage and the request options.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.input;

import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardActivationInputPresenter_Factory implements Factory<CardActivationInputPresenter> {
  /**
   * Providers are kept rather than values, so each get reads all three at that time.
   */
  private final Provider<CardUseCase> cardUseCaseProvider;
  private final Provider<SecureStorage> secureStorageProvider;
  private final Provider<RequestOptions> requestOptionsProvider;

  public CardActivationInputPresenter_Factory(Provider<CardUseCase> cardUseCaseProvider,
      Provider<SecureStorage> secureStorageProvider, Provider<RequestOptions> requestOptionsProvider) {
    this.cardUseCaseProvider = cardUseCaseProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  @Override
  public CardActivationInputPresenter get() {
    // get delegates to newInstance, so each call yields a new presenter.
    return newInstance(cardUseCaseProvider, secureStorageProvider, requestOptionsProvider);
  }

  /**
   * create only wraps the providers; nothing is resolved until get is called.
   */
  public static CardActivationInputPresenter_Factory create(Provider<CardUseCase> cardUseCaseProvider,
      Provider<SecureStorage> secureStorageProvider, Provider<RequestOptions> requestOptionsProvider) {
    return new CardActivationInputPresenter_Factory(cardUseCaseProvider, secureStorageProvider, requestOptionsProvider);
  }

  public static CardActivationInputPresenter newInstance(Provider<CardUseCase> cardUseCaseProvider,
      Provider<SecureStorage> secureStorageProvider, Provider<RequestOptions> requestOptionsProvider) {
    // The providers are resolved in constructor order, use case, storage, then options; if any
    // provider throws, no presenter is built.
    return new CardActivationInputPresenter(cardUseCaseProvider.get(), secureStorageProvider.get(), requestOptionsProvider.get());
  }
}
