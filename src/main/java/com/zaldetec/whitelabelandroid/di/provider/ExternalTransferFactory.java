/*
 * Dagger factory for the converter that turns an ExternalTransaction into an
 * ExternalTransferRequest, built from four smaller converters. get() hands the component and the
 * four providers to provideProxy, which resolves each provider once. provideProxy then passes the
 * converters to provideExternalTransferRequest, where the component's
 * externalTransferRequestMapper combines them and a null result is rejected. The sender-account
 * and transfer-details inputs have the output types of CustomerSenderAccountFactory and
 * TransferDetailsFactory. Nothing is cached, so each get() resolves all four providers and asks
 * the component again.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.BeneficiaryAccount;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.BeneficiaryDetails;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.ExternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.SenderAccount;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.TransferDetails;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.ExternalTransaction;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalTransferFactory implements Factory<Converter<ExternalTransaction, ExternalTransferRequest>> {
  /**
   * Unlike the converters, the component is held directly rather than behind a Provider, and it is
   * asked again on every get().
   */
  private final ApplicationComponent component;

  /**
   * Both beneficiary converters take a Beneficiary but produce different types, so the compiler
   * rejects a swap between these two providers.
   */
  private final Provider<Converter<Beneficiary, BeneficiaryAccount>> beneficiaryAccountProvider;

  private final Provider<Converter<Beneficiary, BeneficiaryDetails>> beneficiaryDetailsProvider;

  private final Provider<Converter<CustomerAccount, SenderAccount>> senderAccountProvider;

  private final Provider<Converter<ExternalTransaction, TransferDetails>> transferDetailsProvider;

  /**
   * The constructor only stores its arguments. No provider is resolved here.
   */
  public ExternalTransferFactory(ApplicationComponent component,
      Provider<Converter<Beneficiary, BeneficiaryAccount>> beneficiaryAccountProvider,
      Provider<Converter<Beneficiary, BeneficiaryDetails>> beneficiaryDetailsProvider,
      Provider<Converter<CustomerAccount, SenderAccount>> senderAccountProvider,
      Provider<Converter<ExternalTransaction, TransferDetails>> transferDetailsProvider) {

    this.component = component;

    this.beneficiaryAccountProvider = beneficiaryAccountProvider;

    this.beneficiaryDetailsProvider = beneficiaryDetailsProvider;

    this.senderAccountProvider = senderAccountProvider;

    this.transferDetailsProvider = transferDetailsProvider;
  }

  /**
   * This static factory method takes the same five arguments, in the same order, as the
   * constructor.
   */
  public static ExternalTransferFactory create(ApplicationComponent component,
      Provider<Converter<Beneficiary, BeneficiaryAccount>> beneficiaryAccountProvider,
      Provider<Converter<Beneficiary, BeneficiaryDetails>> beneficiaryDetailsProvider,
      Provider<Converter<CustomerAccount, SenderAccount>> senderAccountProvider,
      Provider<Converter<ExternalTransaction, TransferDetails>> transferDetailsProvider) {
    return new ExternalTransferFactory(component, beneficiaryAccountProvider, beneficiaryDetailsProvider, senderAccountProvider, transferDetailsProvider);
  }

  public static Converter<ExternalTransaction, ExternalTransferRequest> provideProxy(
      ApplicationComponent component,
      Provider<Converter<Beneficiary, BeneficiaryAccount>> beneficiaryAccountProvider,
      Provider<Converter<Beneficiary, BeneficiaryDetails>> beneficiaryDetailsProvider,
      Provider<Converter<CustomerAccount, SenderAccount>> senderAccountProvider,
      Provider<Converter<ExternalTransaction, TransferDetails>> transferDetailsProvider) {
    // The providers are resolved left to right: beneficiary account, beneficiary details, sender
    // account, then transfer details. If one throws, the later providers are not resolved and the
    // component is not called.
    return ExternalTransferFactory.provideExternalTransferRequest(component, beneficiaryAccountProvider.get(), beneficiaryDetailsProvider.get(), senderAccountProvider.get(), transferDetailsProvider.get());
  }

  /**
   * This method takes converters that are already resolved, so it can compose the request
   * converter from instances already at hand, without providers.
   */
  public static Converter<ExternalTransaction, ExternalTransferRequest> provideExternalTransferRequest(
      ApplicationComponent component,
      Converter<Beneficiary, BeneficiaryAccount> beneficiaryAccountMapper,
      Converter<Beneficiary, BeneficiaryDetails> beneficiaryDetailsMapper,
      Converter<CustomerAccount, SenderAccount> senderAccountMapper,
      Converter<ExternalTransaction, TransferDetails> transferDetailsMapper) {
    // The four converters go to the component in parameter order. Each has a distinct generic
    // type, so putting them out of order fails to compile rather than wiring the wrong mapper.
    Converter<ExternalTransaction, ExternalTransferRequest> externalTransferRequest = component.externalTransferRequestMapper(beneficiaryAccountMapper, beneficiaryDetailsMapper, senderAccountMapper, transferDetailsMapper);
    // If the component yields null, this throws NullPointerException with the given message.
    Preconditions.checkNotNull(externalTransferRequest, "Cannot return null from a non-@Nullable @Provides method");
    return externalTransferRequest;
  }

  @Override
  public Converter<ExternalTransaction, ExternalTransferRequest> get() {
    // The fields are passed in the same order as provideProxy's parameters.
    return provideProxy(component, beneficiaryAccountProvider, beneficiaryDetailsProvider, senderAccountProvider, transferDetailsProvider);
  }
}
