/*
 * Coordinates transfers and their attachments through the transfer repository, with the session
 * repository used for the 2FA setting, the username check and the saved secret. The submit methods
 * validate a transaction where a validation call exists, create it, and pair the created result
 * with each status code from getTransferStatusCode. A payment then goes through requestChallenge
 * to get a ChallengeResponse, and through executePayment to authorize or check it. executePayment
 * saves the challenge token on success and removes the stored secret on failure. Most calls
 * subscribe on the RxJava IO scheduler.
 */
package com.zaldetec.whitelabelandroid.data.repository;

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
import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;
import com.zaldetec.whitelabelandroid.domain.repository.SessionRepository;
import com.zaldetec.whitelabelandroid.domain.repository.TransferRepository;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;

import androidx.core.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class TransferInteractor {
    /**
     * All transfer, attachment and payment calls go through this repository.
     */
    private final TransferRepository transferRepository;

    /**
     * Supplies the 2FA setting and username flag for the status code, and stores or removes the
     * secret around payment authorization.
     */
    private final SessionRepository sessionManager;

    public TransferInteractor(TransferRepository transferRepository, SessionRepository sessionManager,
                              StringProvider transferNotifier) {
        this.transferRepository = transferRepository;
        this.sessionManager = sessionManager;
    }

    /**
     * Attachment types are fetched on each call; nothing is cached here.
     */
    public Single<List<AttachmentType>> getAttachmentTypes() {
        return transferRepository.getAttachmentTypes().subscribeOn(Schedulers.io());
    }

    /**
     * The same filePath goes to both the upload and addAttachment, and savedAttachments is handed
     * to addAttachment along with the new id.
     */
    public Single<? extends List<Attachment>> uploadAttachment(long attachmentTypeId, File filePath,
                                                               Integer pageNumber, List<Attachment> savedAttachments) {
        // The upload runs first, then its returned id is saved with the page number and the prior
        // list. firstOrError() lets the result be consumed as Single.
        return transferRepository.uploadAttachment(attachmentTypeId, filePath).subscribeOn(Schedulers.io()).flatMap(attachmentId -> transferRepository.addAttachment(attachmentTypeId, attachmentId, pageNumber, filePath, savedAttachments)).firstOrError();
    }

    /**
     * Runs deleteAttachment with the attachment's own id and the given id, then emits the same
     * attachment object it was given; a failed delete ends the Single with that error and emits no
     * attachment.
     */
    public Single<Attachment> linkAttachment(Attachment attachment, long id) {
        return transferRepository.deleteAttachment(attachment.getId(), id).subscribeOn(Schedulers.io()).andThen(Single.just(attachment));
    }

    public Single<List<Attachment>> getAttachments(long id) {
        return transferRepository.getAttachments(id).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the repository's required-field names for id as they are emitted.
     */
    public Observable<List<String>> getAttachmentNames(long id) {
        return transferRepository.getRequiredFields(id).subscribeOn(Schedulers.io());
    }

    /**
     * andThen starts creation only after validation completes, so a validation error skips
     * creation. The result selector pairs the created id with each status code; if get2FaStatus
     * emits twice, two pairs follow for one transfer.
     */
    public Observable<Pair<Long, Integer>> submitCardTransfer(CardTransaction transaction) {
        return transferRepository.validateCardTransfer(transaction).subscribeOn(Schedulers.io())
                .andThen(transferRepository.createCardTransfer(transaction))
                .toObservable().flatMap(it -> getTransferStatusCode(), Pair::new);
    }

    /**
     * Unlike the card, internal and external paths, no validation call runs before creation here.
     */
    public Observable<Pair<Long, Integer>> submitAccountsTransfer(AccountsTransaction transaction) {
        return transferRepository.createAccountTransfer(transaction).subscribeOn(Schedulers.io())
                .toObservable().flatMap(it -> getTransferStatusCode(), Pair::new);
    }

    public Observable<Pair<Long, Integer>> submitInternalTransfer(InternalTransaction transaction) {
        return transferRepository.validateInternalTransfer(transaction).subscribeOn(Schedulers.io())
                .andThen(transferRepository.createInternalTransfer(transaction))
                .toObservable().flatMap(it -> getTransferStatusCode(), Pair::new);
    }

    /**
     * Same chain as submitInternalTransfer, but the first pair element is the full
     * TransferCreationResult.
     */
    public Observable<Pair<TransferCreationResult, Integer>> submitExternalTransfer(final ExternalTransaction transaction) {
        return transferRepository.validateExternalTransfer(transaction).subscribeOn(Schedulers.io())
                .andThen(transferRepository.createExternalTransfer(transaction))
                .toObservable().flatMap(it -> getTransferStatusCode(), Pair::new);
    }

    // 65 when the optional setting is present and on while the session flag is off, 55 when both are on, otherwise 75
    public Observable<Integer> getTransferStatusCode() {
        // hasUsername() is read again for each emitted setting. Example: present and true with a
        // username gives 55; present and false, or absent, gives 75 whatever the username.
        return sessionManager.get2FaStatus()
                .map(it -> it.isPresent() && it.get() && !sessionManager.hasUsername() ? 65
                        : it.isPresent() && it.get() && sessionManager.hasUsername() ? 55
                        : 75);
    }


    /**
     * Runs only the validation step of submitInternalTransfer, without creating a transfer.
     */
    public Completable confirmInternalTransfer(InternalTransaction internalTransaction) {
        return transferRepository.validateInternalTransfer(internalTransaction).subscribeOn(Schedulers.io());
    }

    public Completable confirmExternalTransfer(ExternalTransaction externalTransaction) {
        return transferRepository.validateExternalTransfer(externalTransaction).subscribeOn(Schedulers.io());
    }

    public Single<ValidateIbanResponse> checkIban(String iban) {
        return transferRepository.validateIban(iban).subscribeOn(Schedulers.io());
    }

    public Single<ValidateTransferResponse> validateAccountsTransfer(AccountsTransaction accountsTransaction) {
        // No scheduler is applied here, unlike checkIban and checkSwift.
        return transferRepository.validateAccountTransfer(accountsTransaction);
    }

    /**
     * Delegates the SWIFT/BIC string to the repository's checkIban, not validateIban, and returns
     * the same response type.
     */
    public Single<ValidateIbanResponse> checkSwift(String swiftBic) {
        return transferRepository.checkIban(swiftBic).subscribeOn(Schedulers.io());
    }


    /**
     * isValidated picks authorizeTransfer when true and checkPaymentAuthorization when false. On
     * completion the token is saved as the session secret; on error the stored secret is removed
     * before the error reaches the subscriber.
     */
    private Completable executePayment(PaymentType paymentType, long id, String challengeToken, boolean isValidated) {
        return (isValidated ? transferRepository.authorizeTransfer(paymentType, id, challengeToken) : transferRepository.checkPaymentAuthorization(paymentType, id, challengeToken)).subscribeOn(Schedulers.io()).doOnComplete(() -> sessionManager.saveSecret(challengeToken)).doOnError(throwable -> sessionManager.removeSecret());
    }

    private Single<ChallengeResponse> requestChallenge(PaymentType paymentType, long id, String signature) {
        // Failures are printed and then passed on rather than swallowed. The response is unwrapped
        // from its OptionalValue before firstOrError() turns it into a Single.
        return transferRepository.getPaymentAuthorization(paymentType, id, signature).subscribeOn(Schedulers.io())
                .map(OptionalValue::get)
                .doOnError(Throwable::printStackTrace).firstOrError();
    }

    public Single<ChallengeResponse> requestCardChallenge(long id, String signature) {
        return requestChallenge(PaymentType.CARD, id, signature);
    }

    /**
     * The seal is the challenge token passed to executePayment, and isReversible is what picks
     * authorizeTransfer over checkPaymentAuthorization.
     */
    public Completable payCard(long transferId, String seal, boolean isReversible) {
        return executePayment(PaymentType.CARD, transferId, seal, isReversible);
    }

    public Single<ChallengeResponse> requestExternalChallenge(long id, String signature) {
        return requestChallenge(PaymentType.EXTERNAL, id, signature);
    }

    public Completable payExternal(long transferId, String seal, boolean isReversible) {
        return executePayment(PaymentType.EXTERNAL, transferId, seal, isReversible);
    }

    public Single<ChallengeResponse> requestInternalChallenge(long id, String signature) {
        return requestChallenge(PaymentType.INTERNAL, id, signature);
    }

    public Completable payInternal(long transferId, String seal, boolean isReversible) {
        return executePayment(PaymentType.INTERNAL, transferId, seal, isReversible);
    }

    public Single<ChallengeResponse> requestAccountChallenge(long id, String signature) {
        return requestChallenge(PaymentType.ACCOUNT, id, signature);
    }

    public Completable payAccount(long transferId, String seal, boolean isReversible) {
        return executePayment(PaymentType.ACCOUNT, transferId, seal, isReversible);
    }

    public Single<String> fetchPaymentReference(String countryToCode, String iban) {
        // Same OptionalValue unwrap as requestChallenge, without the error logging.
        return transferRepository.verifyPlainOtp(countryToCode, iban).subscribeOn(Schedulers.io())
                .map(OptionalValue::get).firstOrError();
    }

    /**
     * Fetches the recipient account for id, sending the signature along with it.
     */
    public Single<RecipientAccount> getRecipientAccount(long id, String signature) {
        return transferRepository.getRecipientAccount(id, signature).subscribeOn(Schedulers.io());
    }

    /**
     * Uses requestSignatureToken, not verifyPlainOtp as fetchPaymentReference does, and unwraps
     * the OptionalValue the same way.
     */
    public Single<String> getPaymentReference(String countryToCode, String iban) {
        return transferRepository.requestSignatureToken(countryToCode, iban).subscribeOn(Schedulers.io()).map(OptionalValue::get).firstOrError();
    }

}
