package com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary;

import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.data.repository.BeneficiaryUseCase;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorObserver;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * Sends the saved beneficiaries, sorted by display name, to the picker; the list comes from Room
 * and is sent again whenever it changes.
 */
public class BeneficiarySourcePresenter extends BasePresenter2<BeneficiarySourcePresenter.BeneficiarySourceView> {

    private final BeneficiaryUseCase beneficiaryRepository;

    public BeneficiarySourcePresenter(BeneficiaryUseCase beneficiaryRepository) {
        this.beneficiaryRepository = beneficiaryRepository;
    }

    /**
     * Subscribes on every attach; the subscription is a view disposable, so detachView ends it
     * and the next attach starts a new one.
     */
    @Override
    public void attachView(BeneficiarySourceView view) {
        super.attachView(view);

        Observable<List<Beneficiary>> observable = beneficiaryRepository.getBeneficiaries()
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorObserver<List<Beneficiary>> observer = RxCallbacks.maybe(this, view, view::showBeneficiaries);
        observable.subscribe(observer);
        addViewDisposable(observer);
    }

    interface BeneficiarySourceView extends MvpView {
        void showBeneficiaries(List<Beneficiary> beneficiaries);
    }
}
