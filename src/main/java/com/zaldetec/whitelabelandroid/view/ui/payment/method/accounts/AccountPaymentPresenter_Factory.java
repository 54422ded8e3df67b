package com.zaldetec.whitelabelandroid.view.ui.payment.method.accounts;

import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidateTransferResponse;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractor;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds AccountPaymentPresenter from five providers. The constructor and
 * create only store the providers, and nothing is resolved until get. get delegates to
 * provideInstance, which calls get on every provider and then the presenter constructor, so each
 * call yields a new presenter; its dependencies are fresh unless the providers themselves return
 * shared objects.
 */
public final class AccountPaymentPresenter_Factory implements Factory<AccountPaymentPresenter> {
  private final Provider<CustomerAccountsUseCase> accountsRepository;

  private final Provider<TransferInteractor> transfersRepository;

  private final Provider<RequestOptions> appConfig;

  private final Provider<SecureStorage> transferValidator;

  /**
   * The providers reach the presenter constructor in declaration order, so appConfig fills the
   * RequestOptions slot and transferValidator the SecureStorage slot.
   */
  private final Provider<Converter<ValidateTransferResponse, Exception>> validationCallback;

  public AccountPaymentPresenter_Factory(
      Provider<CustomerAccountsUseCase> accountsRepository,
      Provider<TransferInteractor> transfersRepository,
      Provider<RequestOptions> appConfig,
      Provider<SecureStorage> transferValidator,
      Provider<Converter<ValidateTransferResponse, Exception>> validationCallback) {
    this.accountsRepository = accountsRepository;
    this.transfersRepository = transfersRepository;
    this.appConfig = appConfig;
    this.transferValidator = transferValidator;
    this.validationCallback = validationCallback;
  }

  @Override
  public AccountPaymentPresenter get() {
    return provideInstance(
        accountsRepository,
        transfersRepository,
        appConfig,
        transferValidator,
        validationCallback);
  }

  public static AccountPaymentPresenter_Factory create(
      Provider<CustomerAccountsUseCase> accountsRepository,
      Provider<TransferInteractor> transfersRepository,
      Provider<RequestOptions> appConfig,
      Provider<SecureStorage> transferValidator,
      Provider<Converter<ValidateTransferResponse, Exception>> validationCallback) {
    return new AccountPaymentPresenter_Factory(
        accountsRepository,
        transfersRepository,
        appConfig,
        transferValidator,
        validationCallback);
  }

  /**
   * Static, so it can build a presenter without a factory instance; each provider is asked once
   * per presenter built.
   */
  public static AccountPaymentPresenter provideInstance(
      Provider<CustomerAccountsUseCase> accountsRepository,
      Provider<TransferInteractor> transfersRepository,
      Provider<RequestOptions> appConfig,
      Provider<SecureStorage> transferValidator,
      Provider<Converter<ValidateTransferResponse, Exception>> validationCallback) {
    return new AccountPaymentPresenter(
        accountsRepository.get(),
        transfersRepository.get(),
        appConfig.get(),
        transferValidator.get(),
        validationCallback.get());
  }
}
