/*
 * Declares card operations: listing cards and a card's transfers, reading balance and
 * online-ecommerce settings, and the guarded calls for details, PIN and activation that take a
 * verification token. Challenge requests return a ChallengeResponse wrapped in OptionalValue.
 * verifyPlainOtp and requestSignatureToken each take an actionId with a code or token and return
 * an OptionalValue<String>. Most lookups are Observables, while listing uses Single and activation
 * uses Completable.
 */
package com.zaldetec.whitelabelandroid.domain.repository;

import com.zaldetec.whitelabelandroid.api.model.response.CardDetailsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.pojo.CardOnlineEcommerce;
import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface CardRepository {

    Single<List<Card>> getCards();

    /**
     * Returns an Observable of OptionalValue, so a result can arrive empty rather than as an
     * error.
     */
    Observable<OptionalValue<String>> requestSignatureToken(String actionId, String signatureToken);

    Observable<OptionalValue<CardDetailsResponse>> getCardDetails(long cardId, String verificationToken);

    /**
     * Needs the same kind of verification token as getCardDetails; the PIN comes back as a String
     * inside OptionalValue.
     */
    Observable<OptionalValue<String>> getCardPin(long cardId, String verificationToken);

    Observable<OptionalValue<Balance>> getCardBalance(long cardId);

    Observable<OptionalValue<String>> verifyPlainOtp(String actionId, String otp);

    Observable<OptionalValue<CardOnlineEcommerce>> getOnlineEcommerce(long cardId);

    /**
     * A Completable only signals completion or error, so activation yields no value to the caller.
     */
    Completable activateCard(String actionId, String pan, String verificationToken);

    /**
     * page and pageSize page through the transfers; periodFrom and periodTo bound them by date.
     */
    Single<List<CardTransfer>> getCardTransfers(long cardId, int page, int pageSize, String periodFrom, String periodTo);

    /**
     * Unlike getOnlineEcommerce, the result is not wrapped in OptionalValue, so the setting comes
     * back directly.
     */
    Observable<CardOnlineEcommerce> updateOnlineEcommerce(long cardId, CardOnlineEcommerce.CardOnlineEcommerceType onlineEcommerce);


    /**
     * Keyed by an actionId and a method string rather than a card id, unlike the card and PIN
     * challenges below.
     */
    Observable<OptionalValue<ChallengeResponse>> requestActivationChallenge(String actionId, String method);

    /**
     * Challenge for reading the full card details.
     */
    Observable<OptionalValue<ChallengeResponse>> requestCardChallenge(long cardId, String type);

    /**
     * Takes the same card id and type pair as requestCardChallenge.
     */
    Observable<OptionalValue<ChallengeResponse>> requestPinChallenge(long cardId, String type);
}
