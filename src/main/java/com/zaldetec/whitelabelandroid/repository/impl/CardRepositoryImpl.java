/*
 * Wraps the card endpoints of the bank API: card lists, balances, PIN and detail retrieval, the
 * challenge and token steps of two-factor flows, activation, e-commerce settings and card
 * transfers. Most single-value calls are wrapped in OptionalValue, and only the balance and
 * e-commerce reads turn errors into an empty value; the rest let errors reach the subscriber. The
 * challenge methods start a verification, verifyPlainOtp or requestSignatureToken exchange the
 * user's answer for a verification token, and getCardPin and activateCard then take that token.
 */
package com.zaldetec.whitelabelandroid.repository.impl;

import com.zaldetec.whitelabelandroid.api.model.request.ActionRequestToken2fa;
import com.zaldetec.whitelabelandroid.api.model.response.CardDetailsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.CardTransfersResponse;
import com.zaldetec.whitelabelandroid.api.model.response.CardsResponse;
import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.pojo.CardOnlineEcommerce;
import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;
import com.zaldetec.whitelabelandroid.data.pojo.ui.CardInfo;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.domain.repository.CardRepository;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.input.pan.PanMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class CardRepositoryImpl implements CardRepository {

    private final BankApiService api;

    public CardRepositoryImpl(
            BankApiService api,
            ConverterWithArg<Balance, CardInfo, CardInfo> balanceMapper,
            ConverterWithArg<List<CardTransfer>, CardInfo, CardInfo> cardTransfersMapper
    ) {
        this.api = api;
    }

    @Override
    public Single<List<Card>> getCards() {
        // firstOrError keeps only the first emission and disposes the upstream; if the stream
        // completes without emitting, the Single fails with NoSuchElementException.
        return api.getCardsLastUsed()
                .map(CardsResponse::getCards)
                .firstOrError();
    }

    @Override
    public Observable<OptionalValue<ChallengeResponse>> requestCardChallenge(long id, String reference) {
        return api.requestCardDetailsChallenge(id, reference)
                .map(OptionalValue::of);
    }

    @Override
    public Observable<OptionalValue<String>> getCardPin(long cardId, String verificationToken) {
        // Only the pin string is kept from the response; the verification token must come from an
        // earlier confirmation step.
        return api.getCardPin(cardId, verificationToken)
                .map(response -> OptionalValue.of(response.getPin()));
    }

    @Override
    public Observable<OptionalValue<CardDetailsResponse>> getCardDetails(long id, String reference) {
        return api.getCardDetails(id, reference)
                .map(OptionalValue::of);
    }

    @Override
    public Observable<OptionalValue<Balance>> getCardBalance(long cardId) {
        // A failed balance call becomes an empty value, so a card without a readable balance does
        // not end the stream with an error.
        return api.getCardBalance(cardId)
                .map(response -> OptionalValue.of(response.getBalance()))
                .onErrorReturnItem(OptionalValue.empty());
    }

    @Override
    public Observable<OptionalValue<String>> requestSignatureToken(String actionId, String signatureToken) {
        // The signature token goes into the token field, and the "signature" mode tells the shared
        // confirm endpoint how to check it; verifyPlainOtp uses the same endpoint with the otp
        // field and "plainOtp".
        ActionRequestToken2fa requestToken = new ActionRequestToken2fa();
        requestToken.setToken(signatureToken);
        return api.confirmActionWithToken(actionId, requestToken, "signature")
                .map(token -> OptionalValue.of(token.getVerificationToken()));
    }

    @Override
    public Observable<OptionalValue<ChallengeResponse>> requestActivationChallenge(String actionId, String method) {
        return api.requestActivateChallenge(actionId, method)
                .map(OptionalValue::of);
    }

    @Override
    public Observable<OptionalValue<ChallengeResponse>> requestPinChallenge(long cardId, String method) {
        return api.requestCardPinChallenge(cardId, method)
                .map(OptionalValue::of);
    }

    @Override
    public Observable<OptionalValue<CardOnlineEcommerce>> getOnlineEcommerce(long cardId) {
        // Errors here also become an empty value, unlike updateOnlineEcommerce, which lets them
        // through.
        return api.getCardOnlineEcommerce(cardId)
                .map(OptionalValue::of)
                .onErrorReturnItem(OptionalValue.empty());
    }

    @Override
    public Completable activateCard(String actionId, String pan, String verificationToken) {
        // The PAN is sent as the map built by PanMapper.toPanMap, and the conversion runs when
        // this method is called, not at subscription.
        return api.activateCard(actionId, PanMapper.toPanMap(pan), verificationToken);
    }

    @Override
    public Observable<OptionalValue<String>> verifyPlainOtp(String actionId, String otp) {
        ActionRequestToken2fa requestToken = new ActionRequestToken2fa();
        requestToken.setOtp(otp);
        // The returned verification token is what token-guarded calls such as activateCard expect.
        return api.confirmActionWithToken(actionId, requestToken, "plainOtp")
                .map(token -> OptionalValue.of(token.getVerificationToken()));
    }

    @Override
    public Observable<CardOnlineEcommerce> updateOnlineEcommerce(long cardId, CardOnlineEcommerce.CardOnlineEcommerceType type) {
        // Emits the server's CardOnlineEcommerce after the change, not the type that was
        // requested.
        return api.updateCardEcommerceState(cardId, type);
    }

    @Override
    public Single<List<CardTransfer>> getCardTransfers(long cardId, int page, int pageSize, String sortField, String sortOrder) {
        return api.getCardTransfers(cardId, page, pageSize, sortField, sortOrder)
                .map(CardTransfersResponse::getCardTransfers);
    }
}
