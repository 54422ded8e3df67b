/*
 * Fetches the account's 2FA information and the master-device flag together, then, on the main
 * thread, sends the view either to the card number input or to the 2FA setup screen. Both requests
 * are joined in one zip, so the view hears nothing until both succeed. An error in either one goes
 * to the error path of the observer built by RxCallbacks.single. The subscription is handed to
 * addDisposable like the presenter's other work.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail.activation;

import androidx.core.util.Pair;

import com.zaldetec.whitelabelandroid.api.model.response.Account2FAInfo;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Decides how a card activation is confirmed: with the device signature when this device is the
 * verified 2FA device, with a plain OTP otherwise; without 2FA the activation cannot start.
 */
public class CardActivationPresenter extends BasePresenter2<CardActivationPresenter.CardActivationView> {

    private final TwoFactorUseCase twoFactorUseCase;

    public CardActivationPresenter(TwoFactorUseCase twoFactorUseCase) {
        this.twoFactorUseCase = twoFactorUseCase;
    }

    void startActivation() {
        // Single.zip waits for both sources and pairs their values: first is the optional 2FA
        // info, second is whether this device is the master device.
        Single<Pair<OptionalValue<Account2FAInfo>, Boolean>> status =
                Single.zip(twoFactorUseCase.getAccount2FAInfo(),
                        twoFactorUseCase.isMasterDeviceEnabled(),
                        Pair::create)
                        .observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver<Pair<OptionalValue<Account2FAInfo>, Boolean>> observer =
                RxCallbacks.single(this, view, item -> {
                    // 2FA counts as set up only when the info is present and enabled; an absent
                    // value and a disabled one both lead to showNoTwoFactor. For example, info
                    // present and enabled with master false opens the input, which then asks for
                    // the plain OTP challenge.
                    if (item.first.isPresent() && item.first.get().getEnabled()) {
                        view.openCardInput(item.second);
                    } else {
                        view.showNoTwoFactor();
                    }
                });
        status.subscribe(observer);
        // Registered right after subscribe so the presenter holds the running request with its
        // other disposables.
        addDisposable(observer);
    }

    public interface CardActivationView extends MvpView {
        void openCardInput(boolean isMaster);

        void showNoTwoFactor();
    }
}
