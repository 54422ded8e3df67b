package com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.pin;

import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new presenter for each get() call.
 */
public final class CardPinPresenter_Factory implements Factory<CardPinPresenter> {
  private final Provider<CardUseCase> cardUseCaseProvider;
  private final Provider<TwoFactorUseCase> twoFactorUseCaseProvider;
  private final Provider<SecureStorage> secureStorageProvider;
  private final Provider<RequestOptions> requestOptionsProvider;

  public CardPinPresenter_Factory(Provider<CardUseCase> cardUseCaseProvider,
      Provider<TwoFactorUseCase> twoFactorUseCaseProvider, Provider<SecureStorage> secureStorageProvider,
      Provider<RequestOptions> requestOptionsProvider) {
    this.cardUseCaseProvider = cardUseCaseProvider;
    this.twoFactorUseCaseProvider = twoFactorUseCaseProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.requestOptionsProvider = requestOptionsProvider;
  }

  @Override
  public CardPinPresenter get() {
    return newInstance(cardUseCaseProvider, twoFactorUseCaseProvider, secureStorageProvider, requestOptionsProvider);
  }

  public static CardPinPresenter_Factory create(Provider<CardUseCase> cardUseCaseProvider,
      Provider<TwoFactorUseCase> twoFactorUseCaseProvider, Provider<SecureStorage> secureStorageProvider,
      Provider<RequestOptions> requestOptionsProvider) {
    return new CardPinPresenter_Factory(cardUseCaseProvider, twoFactorUseCaseProvider, secureStorageProvider, requestOptionsProvider);
  }

  public static CardPinPresenter newInstance(Provider<CardUseCase> cardUseCaseProvider,
      Provider<TwoFactorUseCase> twoFactorUseCaseProvider, Provider<SecureStorage> secureStorageProvider,
      Provider<RequestOptions> requestOptionsProvider) {
    return new CardPinPresenter(cardUseCaseProvider.get(), twoFactorUseCaseProvider.get(), secureStorageProvider.get(), requestOptionsProvider.get());
  }
}
