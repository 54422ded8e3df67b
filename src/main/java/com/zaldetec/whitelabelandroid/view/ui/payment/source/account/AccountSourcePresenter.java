/*
 * Loads the customer's accounts for the selection screen and hands them to the view, starting a
 * load as soon as a view attaches. Loading signals go through attachListener when the request is
 * subscribed and when it finishes. RxCallbacks delivers the result to showAccounts, and the
 * observer is registered with addDisposable.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.account;

import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.ConditionalView;
import com.zaldetec.whitelabelandroid.presenter.LoadingCallbacks;
import com.zaldetec.whitelabelandroid.view.base.BaseAccessPresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class AccountSourcePresenter extends BaseAccessPresenter<AccountSourcePresenter.AccountSourceView> {

  private final CustomerAccountsUseCase accountRepository;

  public AccountSourcePresenter(
      CustomerAccountsUseCase accountRepository,
      TwoFactorUseCase twoFactorRepository) {
    super(twoFactorRepository);
    this.accountRepository = accountRepository;
  }

  @Override
  public void attachView(AccountSourceView view) {
    super.attachView(view);
    loadAccounts();
  }

  public void loadAccounts() {
    // observeOn moves the result delivery and doFinally onto the main thread, where showAccounts
    // and the spinner change touch views.
    Single<? extends List<CustomerAccount>> single = accountRepository.getAccounts()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> {
          attachListener(host -> view.onLoadEnd());
        }).doFinally(() -> {
      attachListener(host -> view.onLoadStart());
    });
    ViewErrorDisposableObserver observer = RxCallbacks.single(this, view, view::showAccounts);
    single.subscribe(observer);
    // Registered with the presenter's disposables, so this subscription is tracked along with
    // them.
    addDisposable(observer);
  }

  public interface AccountSourceView extends ConditionalView, LoadingCallbacks {
    void showAccounts(List<CustomerAccount> accounts);
  }
}
