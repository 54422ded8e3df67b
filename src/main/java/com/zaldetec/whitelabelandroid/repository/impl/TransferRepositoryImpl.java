/*
 * Builds and runs money transfers of the card, internal, external and account kinds against the
 * bank API, plus their validation, authorization and attachments. Domain transactions are turned
 * into request bodies by the injected converters, the calls are made, and the responses are
 * reduced to ids or results. The usual order is to validate, create a transfer and get its id, ask
 * for an authorization challenge, exchange the OTP or signature for a verification token, and then
 * authorize with the code or token. Validation calls share one handler that turns a response with
 * a name into an error, and recipient lookup turns server error flags into exceptions with
 * localized text.
 */
package com.zaldetec.whitelabelandroid.repository.impl;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.api.model.request.ActionRequestToken2fa;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.card.CreateCardTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.ApplyAttachmentTypesRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.ExternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.TransferAuthorizeRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.ValidateExternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.internal.InternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.request.transfer.internal.ValidateInternalTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.AccountTransferRequest;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.CreateTransfersResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidateIbanResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidateTransferResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.external.AttachmentsTypeResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.external.GetAttachmentsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.internal.AccountIdentificationResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.internal.Errors;
import com.zaldetec.whitelabelandroid.data.pojo.PaymentType;
import com.zaldetec.whitelabelandroid.data.pojo.RecipientAccount;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.AccountsTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.Attachment;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.AttachmentType;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.CardTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.ExternalTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.InternalTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.TransferCreationResult;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.domain.repository.TransferRepository;
import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;
import com.zaldetec.whitelabelandroid.presenter.Converter;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;

public class TransferRepositoryImpl implements TransferRepository {

    private final BankApiService api;
    private final Converter<ExternalTransaction, ExternalTransferRequest> externalTransactionMapper;
    /**
     * Used only by createExternalTransfer, which returns a full result; the card, internal and
     * account creators return only the id.
     */
    private final Converter<CreateTransfersResponse, TransferCreationResult> createResultMapper;
    private final Converter<File, MultipartBody.Part> fileMapper;
    private final Converter<InternalTransaction, InternalTransferRequest> internalTransactionMapper;
    private final Converter<CardTransaction, CreateCardTransferRequest> cardTransactionMapper;
    /**
     * Supplies the localized messages for the exceptions thrown by getRecipientAccount.
     */
    private final StringProvider resourceProvider;
    /**
     * Turns a validation response that reports a problem into the exception emitted by
     * transferErrorHandler.
     */
    private final Converter<ValidateTransferResponse, Exception> validationResultMapper;
    private final Converter<InternalTransaction, ValidateInternalTransferRequest> internalValidationMapper;
    private final Converter<ExternalTransaction, ValidateExternalTransferRequest> externalValidationMapper;
    private final Converter<AccountsTransaction, AccountTransferRequest> accountTransactionMapper;

    public TransferRepositoryImpl(
            BankApiService api,
            Converter<ExternalTransaction, ExternalTransferRequest> externalTransactionMapper,
            Converter<CreateTransfersResponse, TransferCreationResult> createResultMapper,
            Converter<File, MultipartBody.Part> fileMapper,
            Converter<InternalTransaction, InternalTransferRequest> internalTransactionMapper,
            Converter<CardTransaction, CreateCardTransferRequest> cardTransactionMapper,
            StringProvider resourceProvider,
            Converter<ValidateTransferResponse, Exception> validationResultMapper,
            Converter<InternalTransaction, ValidateInternalTransferRequest> internalValidationMapper,
            Converter<ExternalTransaction, ValidateExternalTransferRequest> externalValidationMapper,
            Converter<AccountsTransaction, AccountTransferRequest> accountTransactionMapper
    ) {
        this.api = api;
        this.externalTransactionMapper = externalTransactionMapper;
        this.createResultMapper = createResultMapper;
        this.fileMapper = fileMapper;
        this.internalTransactionMapper = internalTransactionMapper;
        this.cardTransactionMapper = cardTransactionMapper;
        this.resourceProvider = resourceProvider;
        this.validationResultMapper = validationResultMapper;
        this.internalValidationMapper = internalValidationMapper;
        this.externalValidationMapper = externalValidationMapper;
        this.accountTransactionMapper = accountTransactionMapper;
    }

    @Override
    public Single<Long> createCardTransfer(CardTransaction cardTransaction) {
        // The request is built when this method is called, not at subscription, so a converter
        // exception is thrown directly to the caller instead of reaching onError.
        CreateCardTransferRequest params = cardTransactionMapper.convert(cardTransaction);
        return api.createCardTransfer(params)
                .map(CreateTransfersResponse::getId);
    }

    @Override
    public Single<TransferCreationResult> createExternalTransfer(ExternalTransaction transaction) {
        ExternalTransferRequest params = externalTransactionMapper.convert(transaction);
        // The whole creation response goes through the result mapper, not just its id.
        return api.createExternalTransfer(params).map(createResultMapper::convert);
    }

    @Override
    public Completable checkPaymentAuthorization(PaymentType paymentType, long transferId, String verificationToken) {
        // Unlike authorizeTransfer, the payment type is sent as is, so ACCOUNT is not switched to
        // ACCOUNT_CODE here.
        return api.authorizeTransferWithToken(paymentType.value, transferId, verificationToken);
    }

    @Override
    public Single<ValidateIbanResponse> validateIban(String iban) {
        return api.validateIbanBankInformation(iban);
    }

    @Override
    public Single<ValidateIbanResponse> checkIban(String bic) {
        return api.validateBicBankInformation(bic);
    }

    @Override
    public Single<Long> createInternalTransfer(InternalTransaction transaction) {
        InternalTransferRequest params = internalTransactionMapper.convert(transaction);
        // Emits only the new transfer id, which the authorization calls later take as transferId.
        return api.createInternalTransfer(params).map(CreateTransfersResponse::getId);
    }

    @Override
    public Single<ValidateTransferResponse> validateAccountTransfer(AccountsTransaction transaction) {
        AccountTransferRequest params = accountTransactionMapper.convert(transaction);
        // Returns the raw validation response without transferErrorHandler, so the caller has to
        // check its name itself.
        return api.validateAccountTransfer(params);
    }


    @Override
    public Completable authorizeTransfer(PaymentType paymentType, long transferId, String code) {
        TransferAuthorizeRequest requestBody = new TransferAuthorizeRequest(code);
        // account transfers are authorized under the account code type
        PaymentType type = paymentType == PaymentType.ACCOUNT ? PaymentType.ACCOUNT_CODE : paymentType;
        return api.authorizeTransfer(type.value, transferId, requestBody);
    }

    @Override
    public Completable validateCardTransfer(CardTransaction cardTransaction) {
        CreateCardTransferRequest params = cardTransactionMapper.convert(cardTransaction);
        // A response with a null name completes; any other is turned into an error by
        // transferErrorHandler.
        return api.validateCardTransfer(params)
                .flatMapCompletable(transferErrorHandler());
    }

    @Override
    public Observable<OptionalValue<String>> verifyPlainOtp(String paymentId, String otp) {
        ActionRequestToken2fa requestToken = new ActionRequestToken2fa();
        requestToken.setOtp(otp);
        // Same confirm endpoint and "plainOtp" mode as the card flow; the paymentId is used as the
        // action id.
        return api.confirmActionWithToken(paymentId, requestToken, "plainOtp")
                .map(token -> OptionalValue.of(token.getVerificationToken()));
    }

    @Override
    public Single<Long> createAccountTransfer(AccountsTransaction transaction) {
        AccountTransferRequest params = accountTransactionMapper.convert(transaction);
        return api.createAccountTransfer(params).map(CreateTransfersResponse::getId);
    }

    @Override
    public Observable<OptionalValue<ChallengeResponse>> getPaymentAuthorization(PaymentType paymentType, long transferId, String action) {
        // The challenge is requested for the payment type, transfer id and action given, and
        // wrapped in OptionalValue without an error fallback.
        return api.requestAuthorizeChallenge(paymentType.value, transferId, action)
                .map(OptionalValue::of);
    }

    @Override
    public Completable validateInternalTransfer(InternalTransaction transaction) {
        ValidateInternalTransferRequest params = internalValidationMapper.convert(transaction);
        return api.validateInternalTransfer(params)
                .flatMapCompletable(transferErrorHandler());
    }

    @Override
    public Observable<OptionalValue<String>> requestSignatureToken(String id, String signatureToken) {
        ActionRequestToken2fa requestToken = new ActionRequestToken2fa();
        requestToken.setToken(signatureToken);
        return api.confirmActionWithToken(id, requestToken, "signature")
                .map(token -> OptionalValue.of(token.getVerificationToken()));
    }

    @Override
    public Completable validateExternalTransfer(ExternalTransaction transaction) {
        ValidateExternalTransferRequest params = externalValidationMapper.convert(transaction);
        return api.validateExternalTransfer(params)
                .flatMapCompletable(transferErrorHandler());
    }

    private Function<ValidateTransferResponse, CompletableSource> transferErrorHandler() {
        // A null name means validation passed; for example, a response whose name is set makes the
        // Completable fail with the mapped exception rather than complete.
        return response -> response.getName() == null
                ? Completable.complete()
                : Completable.error(validationResultMapper.convert(response));
    }

    @Override
    public Single<List<Attachment>> getAttachments(long transferId) {
        return api.getTransferAttachments(transferId)
                .map(GetAttachmentsResponse::getAttachments);
    }

    @Override
    public Single<RecipientAccount> getRecipientAccount(long profileToken, String searchTerm) {
        return api.getAccountIdentification(profileToken, searchTerm)
                .doOnNext(response -> {
                    // Throwing inside doOnNext makes RxJava end the stream with that exception, so
                    // the recipient is never mapped.
                    if (response.getErrors() != null) {
                        Errors errors = response.getErrors();
                        // The Boolean flags may be null, and a null counts as false; not-found and
                        // not-unique share one message and are checked before the same-as-sender
                        // case.
                        if ((errors.isAccountNotFound() != null && errors.isAccountNotFound()) || (errors.isAccountNotUnique() != null && errors.isAccountNotUnique())) {
                            throw new Exception(resourceProvider.getString(R.string.beneficiary_not_found_by_account));
                        }
                        if (errors.isAccountIsSameAsSender() != null && errors.isAccountIsSameAsSender()) {
                            throw new Exception(resourceProvider.getString(R.string.beneficiary_are_same));
                        }
                    }
                })
                .map(AccountIdentificationResponse::getRecipientAccount)
                .firstOrError();
    }

    @Override
    public Single<List<AttachmentType>> getAttachmentTypes() {
        return api.getAttachmentTypes()
                .map(AttachmentsTypeResponse::getAttachmentTypes);
    }

    @Override
    public Observable<Long> uploadAttachment(long transferId, File file) {
        // The file is converted to a multipart part at call time; the observable emits what the
        // upload endpoint returns.
        MultipartBody.Part partFile = fileMapper.convert(file);
        return api.uploadAttachment(transferId, partFile);
    }

    @Override
    public Observable<List<Attachment>> addAttachment(long transferId, long attachmentId, Integer attachmentTypeId, File file, List<Attachment> attachmentList) {
        // The caller's list is changed in place, so the new entry stays in it even if the apply
        // call later fails.
        attachmentList.add(new Attachment()
                .setId(attachmentId)
                .setAttachmentTypeId(attachmentTypeId)
                .setName(file.getName())
        );
        ApplyAttachmentTypesRequest params = new ApplyAttachmentTypesRequest().setAttachments(attachmentList);
        // The server gets the whole list with the new entry added, and the same list is emitted
        // only after the apply call completes.
        return api.applyAttachmentTypes(transferId, params)
                .andThen(Observable.just(attachmentList));
    }

    @Override
    public Completable deleteAttachment(long transferId, long attachmentId) {
        return api.deleteAttachment(transferId, attachmentId);
    }

    @Override
    public Observable<List<String>> getRequiredFields(long paymentId) {
        return api.getSepaRequirements(paymentId)
                .map(requirements -> {
                    // Null required gives an empty list; an empty required list falls back to
                    // oneOf, or to an empty list when oneOf is null.
                    List<String> required = requirements.getRequired();
                    List<String> oneOf = requirements.getOneOf();

                    // For example, required [] with oneOf ["iban","bic"] emits ["iban","bic"],
                    // while required ["name"] emits ["name"] whatever oneOf holds.
                    return required == null
                            ? Collections.emptyList()
                            : required.isEmpty() ? (oneOf == null ? Collections.<String>emptyList() : oneOf) : required;
                });
    }
}
