package com.zaldetec.whitelabelandroid.data.repository;

import com.zaldetec.whitelabelandroid.api.model.response.CardDetailsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.pojo.CardOnlineEcommerce;
import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;
import com.zaldetec.whitelabelandroid.domain.repository.CardRepository;
import com.zaldetec.whitelabelandroid.util.optional.Optional;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Card operations. Most calls unwrap an Optional result with Optional::get, so an empty answer
 * fails the Single instead of emitting.
 */
public class CardUseCase {

    private final CardRepository cardRepository;

    public CardUseCase(CardRepository cardRepository) {
        this.cardRepository = cardRepository;
    }

    public Single<List<Card>> getCards() {
        return cardRepository.getCards().b(Schedulers.b());
    }

    public Single<ChallengeResponse> requestCardChallenge(long id, String action) {
        return cardRepository.requestChallenge(id, action)
                .b(Schedulers.b())
                .f(Optional::get)
                .c();
    }

    public Single<String> getCardNumber(long id, String token) {
        return cardRepository.getCardNumber(id, token)
                .b(Schedulers.b())
                .f(Optional::get)
                .c();
    }

    public Single<ChallengeResponse> requestCardActivation(long id, String token) {
        return cardRepository.requestActivation(id, token).b(Schedulers.b()).f(Optional::get).c();
    }

    public Single<Balance> getCardBalance(long id) {
        return cardRepository.getBalance(id).b(Schedulers.b()).f(Optional::get).c();
    }

    public Single<String> getCardToken(String action, String challengeToken) {
        return cardRepository.getCardToken(action, challengeToken).b(Schedulers.b()).f(Optional::get).c();
    }

    public Single<ChallengeResponse> requestCardChallengeByToken(String action, String token) {
        return cardRepository.requestChallengeByToken(action, token).b(Schedulers.b()).f(Optional::get).c();
    }

    public Single<CardDetailsResponse> getCardDetails(long id, String action) {
        return cardRepository.getCardDetails(id, action).b(Schedulers.b()).f(Optional::get).c();
    }

    public Single<CardOnlineEcommerce> getOnlineCard(long id) {
        return cardRepository.getOnlineCard(id).b(Schedulers.b()).f(Optional::get).c();
    }

    /**
     * Keeps the Optional, so callers can tell a missing balance apart from an error.
     */
    public Single<Optional<Balance>> getCardBalanceState(long id) {
        return cardRepository.getBalance(id).b(Schedulers.b()).c();
    }

    /**
     * Not moved to Schedulers.b(), unlike the other calls here, so it runs on the subscriber's
     * scheduler.
     */
    public Completable updateCardPin(String action, String token, String reference) {
        return cardRepository.updatePin(action, token, reference);
    }

    public Single<String> getCardReference(String action, String token) {
        return cardRepository.getCardReference(action, token).b(Schedulers.b()).f(Optional::get).c();
    }

    public Single<CardOnlineEcommerce> getOnlineCardByType(long id, CardOnlineEcommerce.CardOnlineEcommerceType type) {
        // No Optional unwrap here; the repository result is passed through as a Single.
        return cardRepository.getOnlineCardByType(id, type).b(Schedulers.b()).c();
    }

    /**
     * The page, size and date strings go to the repository unchanged, without any validation.
     */
    public Single<List<CardTransfer>> getCardTransactions(long id, int page, int size, String start, String end) {
        return cardRepository.getTransactions(id, page, size, start, end).b(Schedulers.b());
    }


}
