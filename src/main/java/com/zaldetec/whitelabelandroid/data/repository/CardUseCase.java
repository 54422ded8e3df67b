/*
 * Adapts CardRepository calls into Singles and one Completable for card screens, moving most of
 * them onto the io scheduler. Card ids, actions, tokens and references pass straight through
 * without checks. Only the card repository is held, and no state is kept between calls, so each
 * method can be used on its own.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.api.model.response.CardDetailsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.pojo.CardOnlineEcommerce;
import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;
import com.zaldetec.whitelabelandroid.domain.repository.CardRepository;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Card operations. Most calls unwrap an OptionalValue result with OptionalValue::get, so an empty answer
 * fails the Single instead of emitting.
 */
public class CardUseCase {

    private final CardRepository cardRepository;

    public CardUseCase(CardRepository cardRepository) {
        this.cardRepository = cardRepository;
    }

    /**
     * Unlike most methods here, the list arrives as the repository's Single, with no unwrap step.
     */
    public Single<List<Card>> getCards() {
        return cardRepository.getCards().subscribeOn(Schedulers.io());
    }

    /**
     * firstOrError keeps only the first emission; if the source completes without emitting, the
     * Single fails with NoSuchElementException. The same holds for every method below that ends in
     * firstOrError.
     */
    public Single<ChallengeResponse> requestCardChallenge(long id, String action) {
        return cardRepository.requestPinChallenge(id, action)
                .subscribeOn(Schedulers.io())
                .map(OptionalValue::get)
                .firstOrError();
    }

    public Single<String> getCardNumber(long id, String token) {
        return cardRepository.getCardPin(id, token)
                .subscribeOn(Schedulers.io())
                .map(OptionalValue::get)
                .firstOrError();
    }

    public Single<ChallengeResponse> requestCardActivation(long id, String token) {
        // Calls the repository's requestCardChallenge, not requestActivationChallenge; that one
        // backs requestCardChallengeByToken.
        return cardRepository.requestCardChallenge(id, token).subscribeOn(Schedulers.io()).map(OptionalValue::get).firstOrError();
    }

    /**
     * Shares its repository call with getCardBalanceState; use this one when a missing balance
     * should count as an error.
     */
    public Single<Balance> getCardBalance(long id) {
        return cardRepository.getCardBalance(id).subscribeOn(Schedulers.io()).map(OptionalValue::get).firstOrError();
    }

    public Single<String> getCardToken(String action, String challengeToken) {
        return cardRepository.requestSignatureToken(action, challengeToken).subscribeOn(Schedulers.io()).map(OptionalValue::get).firstOrError();
    }

    public Single<ChallengeResponse> requestCardChallengeByToken(String action, String token) {
        return cardRepository.requestActivationChallenge(action, token).subscribeOn(Schedulers.io()).map(OptionalValue::get).firstOrError();
    }

    public Single<CardDetailsResponse> getCardDetails(long id, String action) {
        return cardRepository.getCardDetails(id, action).subscribeOn(Schedulers.io()).map(OptionalValue::get).firstOrError();
    }

    /**
     * Reads through getOnlineEcommerce and unwraps, whereas getOnlineCardByType goes through
     * updateOnlineEcommerce with no unwrap.
     */
    public Single<CardOnlineEcommerce> getOnlineCard(long id) {
        return cardRepository.getOnlineEcommerce(id).subscribeOn(Schedulers.io()).map(OptionalValue::get).firstOrError();
    }

    /**
     * Keeps the OptionalValue, so callers can tell a missing balance apart from an error.
     */
    public Single<OptionalValue<Balance>> getCardBalanceState(long id) {
        // An empty OptionalValue succeeds here, while a source that emits nothing still fails
        // through firstOrError.
        return cardRepository.getCardBalance(id).subscribeOn(Schedulers.io()).firstOrError();
    }

    /**
     * Not moved to Schedulers.io(), unlike the other calls here, so it runs on the subscriber's
     * scheduler.
     */
    public Completable updateCardPin(String action, String token, String reference) {
        return cardRepository.activateCard(action, token, reference);
    }

    public Single<String> getCardReference(String action, String token) {
        return cardRepository.verifyPlainOtp(action, token).subscribeOn(Schedulers.io()).map(OptionalValue::get).firstOrError();
    }

    public Single<CardOnlineEcommerce> getOnlineCardByType(long id, CardOnlineEcommerce.CardOnlineEcommerceType type) {
        // No OptionalValue unwrap here; the repository result is passed through as a Single.
        return cardRepository.updateOnlineEcommerce(id, type).subscribeOn(Schedulers.io()).firstOrError();
    }

    /**
     * page, size and the start and end strings are forwarded unchanged, with no range or format
     * checks in this class.
     */
    public Single<List<CardTransfer>> getCardTransactions(long id, int page, int size, String start, String end) {
        return cardRepository.getCardTransfers(id, page, size, start, end).subscribeOn(Schedulers.io());
    }


}
