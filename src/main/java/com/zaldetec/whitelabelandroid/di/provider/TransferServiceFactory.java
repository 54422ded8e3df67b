/*
 * Dagger factory that builds a TransferRepository from twelve dependencies, all but the module
 * being passed to RepositoryModule.createTransferInteractor. get() passes the stored module and
 * eleven providers to provideProxy. provideProxy calls get() once on each provider, in parameter
 * order, and forwards the resolved objects to provideTransferService. That method makes the single
 * module call and null-checks its result. No dependency is resolved before get() runs, and each
 * get() resolves all eleven providers again.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.request.transfer.card.CreateCardTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.ExternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.ValidateExternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.internal.InternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.internal.ValidateInternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.AccountTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.CreateTransfersResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidateTransferResponse;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.AccountsTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.CardTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.ExternalTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.InternalTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.TransferCreationResult;
import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;
import com.zaldetec.whitelabelandroid.domain.repository.TransferRepository;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.io.File;

/**
 * Assembles the TransferRepository from RepositoryModule, the API service, a StringProvider and ten
 * converters covering external, internal, card and account transfers, validation and file upload.
 * The constructor, create(), provideProxy() and provideTransferService() all take the same twelve
 * arguments in the same order. Because several converters share input types, for example two take
 * InternalTransaction and two take ExternalTransaction, swapping two of them in any of these lists
 * can still compile while wiring the wrong mapper.
 */
public final class TransferServiceFactory implements Factory<TransferRepository> {
  /**
   * The module is held directly rather than through a Provider. Its createTransferInteractor
   * builds the repository.
   */
  private final RepositoryModule module;

  /**
   * Despite its name, this provider supplies the BankApiService, which is the first argument the
   * module receives.
   */
  private final Provider<BankApiService> configProvider;

  /**
   * This is the request converter for external transfers, of the same type that
   * ExternalTransferFactory produces.
   */
  private final Provider<Converter<ExternalTransaction, ExternalTransferRequest>>
      externalTransferProvider;

  /**
   * This converter maps a CreateTransfersResponse to a TransferCreationResult, the same type
   * CreateTransfersFactory supplies.
   */
  private final Provider<Converter<CreateTransfersResponse, TransferCreationResult>>
      createTransfersProvider;

  /**
   * Despite its name, this provider supplies a StringProvider. It is fifth in every argument list,
   * between the create-transfers and internal-transfer converters.
   */
  private final Provider<StringProvider> cardRepositoryProvider;

  /**
   * This converter builds the request that creates an internal transfer from an
   * InternalTransaction.
   */
  private final Provider<Converter<InternalTransaction, InternalTransferRequest>>
      internalTransferProvider;

  /**
   * This converter builds the card-transfer creation request from a CardTransaction.
   */
  private final Provider<Converter<CardTransaction, CreateCardTransferRequest>>
      cardTransferProvider;

  /**
   * This converter's output type is Exception, so a ValidateTransferResponse is mapped to an error
   * value rather than a result object.
   */
  private final Provider<Converter<ValidateTransferResponse, Exception>> validateTransferProvider;

  /**
   * This converter builds the validation request for an internal transfer. It takes the same input
   * type as the creation converter above.
   */
  private final Provider<Converter<InternalTransaction, ValidateInternalTransferRequest>>
      validateInternalProvider;

  /**
   * This converter builds the validation request for an external transfer from the same
   * ExternalTransaction input as the external creation converter.
   */
  private final Provider<Converter<ExternalTransaction, ValidateExternalTransferRequest>>
      validateExternalProvider;

  /**
   * This converter turns an AccountsTransaction into an AccountTransferRequest. The module
   * receives it as transferInternalAccountsMapper.
   */
  private final Provider<Converter<AccountsTransaction, AccountTransferRequest>>
      accountTransferProvider;

  /**
   * This converter wraps a File as an OkHttp MultipartBody.Part, the form OkHttp uses for one part
   * of a multipart request body.
   */
  private final Provider<Converter<File, okhttp3.MultipartBody.Part>> fileUploadProvider;

  /**
   * The constructor only stores the twelve arguments. No provider is resolved here.
   */
  public TransferServiceFactory(
      RepositoryModule module,
      Provider<BankApiService> configProvider,
      Provider<Converter<ExternalTransaction, ExternalTransferRequest>> externalTransferProvider,
      Provider<Converter<CreateTransfersResponse, TransferCreationResult>>
          createTransfersProvider,
      Provider<StringProvider> cardRepositoryProvider,
      Provider<Converter<InternalTransaction, InternalTransferRequest>> internalTransferProvider,
      Provider<Converter<CardTransaction, CreateCardTransferRequest>> cardTransferProvider,
      Provider<Converter<ValidateTransferResponse, Exception>> validateTransferProvider,
      Provider<Converter<InternalTransaction, ValidateInternalTransferRequest>>
          validateInternalProvider,
      Provider<Converter<ExternalTransaction, ValidateExternalTransferRequest>>
          validateExternalProvider,
      Provider<Converter<AccountsTransaction, AccountTransferRequest>> accountTransferProvider,
      Provider<Converter<File, okhttp3.MultipartBody.Part>> fileUploadProvider) {

    this.module = module;

    this.configProvider = configProvider;

    this.externalTransferProvider = externalTransferProvider;

    this.createTransfersProvider = createTransfersProvider;

    this.cardRepositoryProvider = cardRepositoryProvider;

    this.internalTransferProvider = internalTransferProvider;

    this.cardTransferProvider = cardTransferProvider;

    this.validateTransferProvider = validateTransferProvider;

    this.validateInternalProvider = validateInternalProvider;

    this.validateExternalProvider = validateExternalProvider;

    this.accountTransferProvider = accountTransferProvider;

    this.fileUploadProvider = fileUploadProvider;
  }

  @Override
  public TransferRepository get() {
    // The fields are passed in declaration order, which matches provideProxy's parameters one for
    // one.
    return provideProxy(
        module,
        configProvider,
        externalTransferProvider,
        createTransfersProvider,
        cardRepositoryProvider,
        internalTransferProvider,
        cardTransferProvider,
        validateTransferProvider,
        validateInternalProvider,
        validateExternalProvider,
        accountTransferProvider,
        fileUploadProvider);
  }

  public static TransferServiceFactory create(
      RepositoryModule module,
      Provider<BankApiService> configProvider,
      Provider<Converter<ExternalTransaction, ExternalTransferRequest>> externalTransferProvider,
      Provider<Converter<CreateTransfersResponse, TransferCreationResult>>
          createTransfersProvider,
      Provider<StringProvider> cardRepositoryProvider,
      Provider<Converter<InternalTransaction, InternalTransferRequest>> internalTransferProvider,
      Provider<Converter<CardTransaction, CreateCardTransferRequest>> cardTransferProvider,
      Provider<Converter<ValidateTransferResponse, Exception>> validateTransferProvider,
      Provider<Converter<InternalTransaction, ValidateInternalTransferRequest>>
          validateInternalProvider,
      Provider<Converter<ExternalTransaction, ValidateExternalTransferRequest>>
          validateExternalProvider,
      Provider<Converter<AccountsTransaction, AccountTransferRequest>> accountTransferProvider,
      Provider<Converter<File, okhttp3.MultipartBody.Part>> fileUploadProvider) {
    return new TransferServiceFactory(
        module,
        configProvider,
        externalTransferProvider,
        createTransfersProvider,
        cardRepositoryProvider,
        internalTransferProvider,
        cardTransferProvider,
        validateTransferProvider,
        validateInternalProvider,
        validateExternalProvider,
        accountTransferProvider,
        fileUploadProvider);
  }

  public static TransferRepository provideProxy(
      RepositoryModule module,
      Provider<BankApiService> configProvider,
      Provider<Converter<ExternalTransaction, ExternalTransferRequest>> externalTransferProvider,
      Provider<Converter<CreateTransfersResponse, TransferCreationResult>>
          createTransfersProvider,
      Provider<StringProvider> cardRepositoryProvider,
      Provider<Converter<InternalTransaction, InternalTransferRequest>> internalTransferProvider,
      Provider<Converter<CardTransaction, CreateCardTransferRequest>> cardTransferProvider,
      Provider<Converter<ValidateTransferResponse, Exception>> validateTransferProvider,
      Provider<Converter<InternalTransaction, ValidateInternalTransferRequest>>
          validateInternalProvider,
      Provider<Converter<ExternalTransaction, ValidateExternalTransferRequest>>
          validateExternalProvider,
      Provider<Converter<AccountsTransaction, AccountTransferRequest>> accountTransferProvider,
      Provider<Converter<File, okhttp3.MultipartBody.Part>> fileUploadProvider) {
    // Each provider is resolved exactly once per call, from the API service to the file-upload
    // converter. If one throws, the later ones are not resolved and the module is not called.
    return TransferServiceFactory.provideTransferService(
        module,
        configProvider.get(),
        externalTransferProvider.get(),
        createTransfersProvider.get(),
        cardRepositoryProvider.get(),
        internalTransferProvider.get(),
        cardTransferProvider.get(),
        validateTransferProvider.get(),
        validateInternalProvider.get(),
        validateExternalProvider.get(),
        accountTransferProvider.get(),
        fileUploadProvider.get());
  }

  /**
   * This method takes already resolved objects instead of providers. The parameter names differ
   * from the field names, but the positions match.
   */
  public static TransferRepository provideTransferService(
      RepositoryModule instance,
      BankApiService apiService,
      Converter<ExternalTransaction, ExternalTransferRequest> externalTransferMapper,
      Converter<CreateTransfersResponse, TransferCreationResult> createTransfersMapper,
      StringProvider cardRepositoryProvider,
      Converter<InternalTransaction, InternalTransferRequest> createInternalTransferMapper,
      Converter<CardTransaction, CreateCardTransferRequest> cardTransferMapper,
      Converter<ValidateTransferResponse, Exception> validateTransferMapper,
      Converter<InternalTransaction, ValidateInternalTransferRequest> validateInternalMapper,
      Converter<ExternalTransaction, ValidateExternalTransferRequest> validateExternalMapper,
      Converter<AccountsTransaction, AccountTransferRequest> transferInternalAccountsMapper,
      Converter<File, okhttp3.MultipartBody.Part> fileUploadMapper) {
    // The module receives eleven arguments, everything except itself, in the same order as this
    // method's parameters.
    TransferRepository transferInteractor =
        instance.createTransferInteractor(
            apiService,
            externalTransferMapper,
            createTransfersMapper,
            cardRepositoryProvider,
            createInternalTransferMapper,
            cardTransferMapper,
            validateTransferMapper,
            validateInternalMapper,
            validateExternalMapper,
            transferInternalAccountsMapper,
            fileUploadMapper);
    // If the module returns null, this throws NullPointerException with the given message, so no
    // class injecting TransferRepository receives null.
    Preconditions.checkNotNull(transferInteractor, "Cannot return null from a non-@Nullable @Provides method");
    return transferInteractor;
  }
}
