/*
 * Loads account info and payment pages for the view's account and keeps the latest of each in a
 * BehaviorSubject. attachView subscribes the view to both subjects on the main thread, so a view
 * that attaches again receives the last values straight away. bindView starts the first load.
 * loadAccountData replaces both values, while loadPayments fetches one more page and
 * appendPayments adds it to the stored list before emitting it again. destroy completes both
 * subjects, which ends every view subscription.
 */
package com.zaldetec.whitelabelandroid.view.ui.accountdetail;

import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountData;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountInfo;
import com.zaldetec.whitelabelandroid.data.repository.AccountPaymentInteractor;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.presenter.ConditionalView;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.view.base.BaseAccessPresenter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public class AccountDetailsPresenter extends BaseAccessPresenter<AccountDetailsPresenter.AccountDetailsView> {
    /**
     * Source of the combined account data and of single payment pages.
     */
    private final AccountPaymentInteractor repository2;

    /**
     * Holds the whole accumulated list; each emission carries all rows shown so far.
     */
    private final BehaviorSubject<List<AccountPayment>> paymentsSubject = BehaviorSubject.create();
    private final BehaviorSubject<AccountInfo> accountInfoSubject = BehaviorSubject.create();

    public AccountDetailsPresenter(AccountPaymentInteractor repository2, TwoFactorUseCase repository) {
        super(repository);
        this.repository2 = repository2;
    }

    @Override
    public void destroy() {
        // Once the subjects are completed, any later onNext from a request still in flight is
        // ignored.
        paymentsSubject.onComplete();
        accountInfoSubject.onComplete();
        super.destroy();
    }

    @Override
    public void attachView(AccountDetailsView view) {
        super.attachView(view);

        Observable<List<AccountPayment>> paymentsObservable = paymentsSubject
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorObserver<List<AccountPayment>> paymentsObserver = RxCallbacks
                .maybe(this, view, view::showPayments);

        paymentsObservable.subscribe(paymentsObserver);
        // Kept with the view's disposables, apart from the request disposables added through
        // addDisposable.
        addViewDisposable(paymentsObserver);

        Observable<AccountInfo> accountInfoObservable = accountInfoSubject
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorObserver<AccountInfo> infoObserver = RxCallbacks
                .maybe(this, view, view::showAccountInfo);

        accountInfoObservable.subscribe(infoObserver);
        addViewDisposable(infoObserver);
    }

    @Override
    public void bindView(AccountDetailsView view) {
        super.bindView(view);
        // Loads page 1 with 10 rows; when that list is delivered, the activity counts it as page 1
        // and moves on to page 2.
        loadAccountData(1, 10);
    }

    void loadAccountData(int page, int limit) {
        CustomerAccount account = view.getAccount();
        // With no account, nothing is emitted, so the view gets no list and no error.
        if (account == null) {
            return;
        }

        Single<? extends AccountData> paymentsSingle = repository2
                .getAccountData(account.getNumber(), page, limit)
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorDisposableObserver<AccountData> paymentsObserver = RxCallbacks.single(this, view, accountData -> {
            // Info is emitted before payments, so showAccountInfo runs before showPayments for the
            // same response.
            accountInfoSubject.onNext(accountData.getAccountInfo());
            paymentsSubject.onNext(accountData.getAccountPayments());
        });

        paymentsSingle.subscribe(paymentsObserver);
        addDisposable(paymentsObserver);
    }

    void loadPayments(int page, int limit) {

        // onLoadingStarted is sent only to an attached view; the request itself is made either
        // way.
        if (isViewAttached()) {
            view.onLoadingStarted();
        }

        Single<? extends List<AccountPayment>> payments = repository2
                .getAccountPayments(view.getAccount().getNumber(), page, limit)
                .observeOn(AndroidSchedulers.mainThread());

        ViewErrorDisposableObserver<List<AccountPayment>> paymentsObserver = RxCallbacks.single(this, view, this::appendPayments);

        payments.subscribe(paymentsObserver);
        addDisposable(paymentsObserver);
    }

    private void appendPayments(List<AccountPayment> newPayments) {
        // Modifies the list from the previous emission in place and emits that same instance
        // again; for example, 10 stored rows plus a page of 10 are emitted as 20.
        List<AccountPayment> existingPayments = paymentsSubject.getValue();
        existingPayments.addAll(newPayments);
        paymentsSubject.onNext(existingPayments);
    }

    /**
     * The activity implements this contract; getAccount is the only input the presenter reads from
     * it.
     */
    public interface AccountDetailsView extends ConditionalView {

        CustomerAccount getAccount();

        void showAccountInfo(AccountInfo accountInfo);

        void onLoadingStarted();

        void showPayments(List<AccountPayment> payments);
    }

}
