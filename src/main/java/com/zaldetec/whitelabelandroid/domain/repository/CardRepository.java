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

/**
 * Card data, settings and challenge requests.
 */
public interface CardRepository {

    Single<List<Card>> getCards();

    Observable<OptionalValue<String>> getCardToken(String cardNumber, String cvv);

    Observable<OptionalValue<CardDetailsResponse>> getCardDetails(long cardId, String type);

    Observable<OptionalValue<String>> getCardNumber(long cardId, String type);

    Observable<OptionalValue<Balance>> getCardBalance(long cardId);

    Observable<OptionalValue<String>> updateCardSettings(String id, String settings);

    Observable<OptionalValue<CardOnlineEcommerce>> getOnlineEcommerceDetails(long cardId);

    Completable registerCard(String id, String code, String initialAmount);

    /**
     * firstTransferId and totalTransfers page through the transfers.
     */
    Single<List<CardTransfer>> getCardTransfers(long cardId, int firstTransferId, int totalTransfers, String type, String code);

    Observable<CardOnlineEcommerce> getOnlineEcommerce(long cardId, CardOnlineEcommerce.CardOnlineEcommerceType onlineEcommerce);


    Observable<OptionalValue<ChallengeResponse>> requestCardChallengeByNumber(String id, String type);

    Observable<OptionalValue<ChallengeResponse>> requestCardChallenge(long cardId, String type);

    Observable<OptionalValue<ChallengeResponse>> requestCardPinChallenge(long cardId, String type);
}
