/*
 * Loads accounts and verification status for the accounts screen and pushes them to the attached
 * view. Each load subscribes to a repository Single and moves the result to the Android main
 * thread. RxCallbacks.single routes the result to the view method, and the observer is registered
 * with addDisposable. Attaching a view starts an account load at once.
 */
package com.zaldetec.whitelabelandroid.view.ui.main.accounts;

import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.util.Triple;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class AccountsPresenter extends BasePresenter<AccountsPresenter.AccountsView> {

    private final CustomerAccountsUseCase accountRepository;
    private final ProfileInteractor verificationRepository;

    public AccountsPresenter(CustomerAccountsUseCase accountRepository, ProfileInteractor verificationRepository) {
        this.accountRepository = accountRepository;
        this.verificationRepository = verificationRepository;
    }

    public void loadAccounts() {
        // The same id list, in the order 3, 2, 1, is requested on every load.
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(3);
        ids.add(2);
        ids.add(1);

        Single<? extends List<CustomerAccount>> single = accountRepository.getAccountsByIds(ids)
                .observeOn(AndroidSchedulers.mainThread());

        // view::showAccounts binds to the view held at this moment.
        ViewErrorDisposableObserver observer = RxCallbacks.single(this, view, view::showAccounts);
        single.subscribe(observer);

        addDisposable(observer);
    }

    void checkIxsafen() {
        Single<Triple<Boolean, Boolean, Boolean>> single = verificationRepository.getVerificationStatus().observeOn(AndroidSchedulers.mainThread());

        // The Triple's first, second and third values become approved, required and the third flag
        // of showIxsafenState.
        ViewErrorDisposableObserver<Triple<Boolean, Boolean, Boolean>> observer = RxCallbacks.single(this, view, y -> view.showIxsafenState(y.first, y.second, y.third));
        single.subscribe(observer);

        addDisposable(observer);
    }

    @Override
    public void attachView(AccountsView view) {
        super.attachView(view);
        // Runs after super.attachView because the callbacks read the view field.
        loadAccounts();
    }

    interface AccountsView extends MvpView {
        void showAccounts(List<CustomerAccount> accounts);
        void showIxsafenState(boolean approved, boolean required, boolean pending);
    }
}
