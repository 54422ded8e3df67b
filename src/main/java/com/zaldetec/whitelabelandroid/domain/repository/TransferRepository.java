/*
 * Declares the transfer flow: IBAN checks, recipient and required-field lookups, creation and
 * validation for account, card, internal and external transfers, attachment handling, and
 * authorization by code or by verification token. Account, card and internal creation return a
 * Long, while external creation returns a TransferCreationResult. Validation of an account
 * transfer returns a ValidateTransferResponse, while the card, external and internal validations
 * only complete or fail.
 */
package com.zaldetec.whitelabelandroid.domain.repository;

import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidateIbanResponse;
import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidateTransferResponse;
import com.zaldetec.whitelabelandroid.data.pojo.PaymentType;
import com.zaldetec.whitelabelandroid.data.pojo.RecipientAccount;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.AccountsTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.Attachment;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.AttachmentType;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.CardTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.ExternalTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.InternalTransaction;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.TransferCreationResult;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;

public interface TransferRepository {

    Single<ValidateIbanResponse> validateIban(String iban);

    Single<ValidateIbanResponse> checkIban(String iban);

    Single<List<AttachmentType>> getAttachmentTypes();

    Single<RecipientAccount> getRecipientAccount(long accountId, String currency);

    /**
     * Same signature as CardRepository.verifyPlainOtp: an actionId and OTP in, an
     * OptionalValue<String> out.
     */
    Observable<OptionalValue<String>> verifyPlainOtp(String actionId, String otp);

    Observable<OptionalValue<String>> requestSignatureToken(String actionId, String signatureToken);

    /**
     * Keyed by payment type and id; the String type is sent along with them.
     */
    Observable<OptionalValue<ChallengeResponse>> getPaymentAuthorization(PaymentType paymentType, long id, String type);

    /**
     * Emits a list of field names for a country id.
     */
    Observable<List<String>> getRequiredFields(long countryId);

    Single<List<Attachment>> getAttachments(long transactionId);

    /**
     * Takes the current List<Attachment> as attachmentTypes along with the file and type id, and
     * emits a List<Attachment>.
     */
    Observable<List<Attachment>> addAttachment(long transaction, long internalAccountId, Integer attachmentTypeId, File file, List<Attachment> attachmentTypes);

    Single<Long> createAccountTransfer(AccountsTransaction transaction);

    Single<ValidateTransferResponse> validateAccountTransfer(AccountsTransaction transaction);

    Single<Long> createCardTransfer(CardTransaction transaction);

    Single<Long> createInternalTransfer(InternalTransaction transaction);

    Single<TransferCreationResult> createExternalTransfer(ExternalTransaction transaction);

    /**
     * Takes no attachment type id, unlike addAttachment, and emits a Long.
     */
    Observable<Long> uploadAttachment(long transaction, File file);

    /**
     * Authorizes with a code, the validation-dialog route.
     */
    Completable authorizeTransfer(PaymentType paymentType, long id, String code);

    /**
     * Validation for card, external and internal transfers completes or fails without a response
     * body.
     */
    Completable validateCardTransfer(CardTransaction transaction);

    /**
     * Authorizes with the verification token obtained after a challenge from
     * getPaymentAuthorization with the same payment type and id.
     */
    Completable checkPaymentAuthorization(PaymentType paymentType, long id, String verificationToken);

    Completable validateExternalTransfer(ExternalTransaction transaction);

    Completable validateInternalTransfer(InternalTransaction transaction);

    /**
     * Needs both the attachment id and the id of the transaction it belongs to.
     */
    Completable deleteAttachment(long attachmentId, long transactionId);
}
