/*
 * Builds each repository the app uses from its collaborators: the network service, DAOs, storages
 * and the converters that map between API models, local data and UI models. Each method is
 * package-private, takes already-resolved dependencies and returns a new implementation typed as
 * its domain interface, so the factories in this package can call it and add the null check
 * themselves. The module has no fields, so it shares no state between calls, and any reuse of a
 * repository depends on how callers keep the instances it returns.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.request.transfer.card.CreateCardTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.ExternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.ValidateExternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.internal.InternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.internal.ValidateInternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.response.AccountInfoResponse;
import com.zaldetec.whitelabelandroid.api.model.response.FundingInstructionsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.AccountTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.CreateTransfersResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidateTransferResponse;
import com.zaldetec.whitelabelandroid.data.db.dao.BeneficiaryDao;
import com.zaldetec.whitelabelandroid.data.db.dao.ProfileDao;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;
import com.zaldetec.whitelabelandroid.data.pojo.Currency;
import com.zaldetec.whitelabelandroid.data.pojo.instructions.Instructions;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.AccountsTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.CardTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.ExternalTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.InternalTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.TransferCreationResult;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountData;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountInfo;
import com.zaldetec.whitelabelandroid.data.pojo.ui.CardInfo;
import com.zaldetec.whitelabelandroid.domain.storage.FirstLaunchStorage;
import com.zaldetec.whitelabelandroid.domain.storage.TokenStorage;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;
import com.zaldetec.whitelabelandroid.domain.repository.AccountRepository;
import com.zaldetec.whitelabelandroid.domain.repository.BeneficiaryRepository;
import com.zaldetec.whitelabelandroid.domain.repository.CardRepository;
import com.zaldetec.whitelabelandroid.domain.repository.CountryRepository;
import com.zaldetec.whitelabelandroid.domain.repository.FlagSource;
import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;
import com.zaldetec.whitelabelandroid.domain.repository.InstructionsRepository;
import com.zaldetec.whitelabelandroid.domain.repository.ReportRepository;
import com.zaldetec.whitelabelandroid.domain.repository.SessionRepository;
import com.zaldetec.whitelabelandroid.domain.repository.TransferRepository;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.presenter.Converter;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.repository.impl.AccountRepositoryImpl;
import com.zaldetec.whitelabelandroid.repository.impl.BeneficiaryRepositoryImpl;
import com.zaldetec.whitelabelandroid.repository.impl.CardRepositoryImpl;
import com.zaldetec.whitelabelandroid.repository.impl.CountryRepositoryImpl;
import com.zaldetec.whitelabelandroid.repository.impl.FundingInstructionsRepositoryImpl;
import com.zaldetec.whitelabelandroid.repository.impl.ProfileRepositoryImpl;
import com.zaldetec.whitelabelandroid.repository.impl.ReportRepositoryImpl;
import com.zaldetec.whitelabelandroid.repository.impl.TransferRepositoryImpl;
import com.zaldetec.whitelabelandroid.repository.impl.TwoFaRepository;
import com.zaldetec.whitelabelandroid.repository.impl.TwoFaStatusSource;

import java.io.File;
import java.util.List;

public class RepositoryModule {

    /**
     * Builds a TwoFaRepository and exposes it as SessionRepository; TransferPresenterFactory
     * supplies the three arguments in this order and wraps the call in a null check.
     */
    SessionRepository createTransferPresenter(BankApiService apiService,
                                              TokenStorage tokenStorage,
                                              SecureStorage secureStorage) {
        return new TwoFaRepository(apiService, tokenStorage, secureStorage);
    }

    /**
     * Builds the CardRepository from the api service and two card converters: one combines a
     * Balance with a CardInfo into a CardInfo, the other combines a list of CardTransfer with a
     * CardInfo, matching what CardTransfersTransformerFactory provides.
     */
    CardRepository createBalanceInteractor(BankApiService bankApiService,
                                           ConverterWithArg<Balance, CardInfo, CardInfo> converter,
                                           ConverterWithArg<List<CardTransfer>, CardInfo, CardInfo> cardTransfersMerger) {
        return new CardRepositoryImpl(bankApiService, converter, cardTransfersMerger);
    }

    /**
     * Wraps the FirstLaunchStorage in a TwoFaStatusSource exposed as FlagSource;
     * PaymentInteractorFactory is its caller in this package.
     */
    FlagSource createPaymentInteractor(FirstLaunchStorage paymentService) {
        return new TwoFaStatusSource(paymentService);
    }


    /**
     * The AccountRepository gets two ConverterWithArg instances: one combines an
     * AccountInfoResponse with an AccountInfo into an AccountInfo, the other combines a list of
     * AccountPayment with an AccountInfo into AccountData.
     */
    AccountRepository createAccountsInteractor(BankApiService bankApiService,
                                               ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo> transformer,
                                               ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData> accountsInfoTransform) {
        return new AccountRepositoryImpl(bankApiService, transformer, accountsInfoTransform);
    }

    /**
     * Pairs the api service with the ProfileDao in a ProfileRepositoryImpl exposed as
     * IdentityRepository.
     */
    IdentityRepository createAccountDataStore(BankApiService bankApiService, ProfileDao profileDao) {
        return new ProfileRepositoryImpl(bankApiService, profileDao);
    }

    /**
     * Needs only the api service; no converter, DAO or storage is passed.
     */
    ReportRepository createReportRepository(BankApiService bankApiService) {
        return new ReportRepositoryImpl(bankApiService);
    }

    /**
     * Uses one ConverterWithArg that combines a FundingInstructionsResponse with an Instructions
     * value into an Instructions.
     */
    InstructionsRepository createFundingInstructionsInteractor(BankApiService bankApiService,
                                                               ConverterWithArg<FundingInstructionsResponse, Instructions, Instructions> transformer) {
        return new FundingInstructionsRepositoryImpl(bankApiService, transformer);
    }

    /**
     * Takes the api service, a StringProvider and nine converters: request mappers for external,
     * internal, card and account-to-account transfers, validation request mappers for internal and
     * external transfers, a mapper from the create response to a TransferCreationResult, one from
     * a validation response to an Exception, and a File-to-multipart-part mapper. In the
     * constructor call fileMapper moves from last to fourth place and stringProvider from fourth
     * to seventh; all other arguments keep their relative order.
     */
    TransferRepository createTransferInteractor(BankApiService bankApiService,
                                                                 Converter<ExternalTransaction, ExternalTransferRequest> externalTransferMapper,
                                                                 Converter<CreateTransfersResponse, TransferCreationResult> resultTransformer,
                                                                 StringProvider stringProvider,
                                                                 Converter<InternalTransaction, InternalTransferRequest> internalTransferMapper,
                                                                 Converter<CardTransaction, CreateCardTransferRequest> cardTransferMapper,
                                                                 Converter<ValidateTransferResponse, Exception> validationResultMapper,
                                                                 Converter<InternalTransaction, ValidateInternalTransferRequest> internalValidationRequestMapper,
                                                                 Converter<ExternalTransaction, ValidateExternalTransferRequest> externalValidationRequestMapper,
                                                                 Converter<AccountsTransaction, AccountTransferRequest> accountsTransferMapper,
                                                                 Converter<File, okhttp3.MultipartBody.Part> fileMapper) {
        // The implementation takes its arguments in a different order than this method.
        return new TransferRepositoryImpl(bankApiService, externalTransferMapper, resultTransformer,
                fileMapper, internalTransferMapper, cardTransferMapper, stringProvider, validationResultMapper,
                internalValidationRequestMapper, externalValidationRequestMapper, accountsTransferMapper);
    }

    /**
     * CurrencyPresenterFactory calls this with a freshly resolved api client and converter; it
     * returns a CountryRepositoryImpl exposed as CountryRepository.
     */
    CountryRepository createCurrencyPresenter(BankApiService apiClient, Converter<List<Currency>, List<String>> currencyTransformer) {
        return new CountryRepositoryImpl(apiClient, currencyTransformer);
    }

    /**
     * Takes only the BeneficiaryDao, so this repository is built without the api service;
     * DatabaseGatewayFactory is the caller in this package.
     */
    BeneficiaryRepository createDatabaseGateway(BeneficiaryDao beneficiaryDao) {
        return new BeneficiaryRepositoryImpl(beneficiaryDao);
    }

}
