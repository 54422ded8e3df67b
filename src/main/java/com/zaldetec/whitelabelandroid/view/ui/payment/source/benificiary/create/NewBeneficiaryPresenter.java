/*
 * Drives the new-beneficiary screen through its view interface. Attaching the view fetches the
 * country list, and each of the other package-private methods starts one request: save the
 * beneficiary the view describes, check an IBAN or a SWIFT code, or load bank names for a country.
 * Every stream is observed on the Android main thread and feeds an RxCallbacks observer that calls
 * back into the view and is handed to the base class for disposal. The IBAN and SWIFT checks send
 * failures to their own view callbacks and register through addDisposableWhenAttached instead of
 * addDisposable.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create;

import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidateIbanResponse;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.data.pojo.Country;
import com.zaldetec.whitelabelandroid.data.repository.BeneficiaryUseCase;
import com.zaldetec.whitelabelandroid.data.repository.CountryUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractor;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorCompletableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorObserver;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class NewBeneficiaryPresenter extends BasePresenter2<NewBeneficiaryPresenter.NewBeneficiaryView> {

    /**
     * Data sources set by the constructor and used only to create request streams.
     */
    private final CountryUseCase countryRepository;
    private final BeneficiaryUseCase beneficiaryRepository;
    private final TransferInteractor transferRepository;

    /**
     * Callbacks the screen implements; results reach them on the main thread because each stream
     * is observed there.
     */
    interface NewBeneficiaryView extends MvpView {

        /**
         * Read once per save, at the moment runPendingActions is called.
         */
        Beneficiary getBeneficiary();

        void onSwiftValidated(ValidateIbanResponse response);

        void onIbanValidated(ValidateIbanResponse response);

        void onIbanError(Throwable error);

        void onSwiftError(Throwable error);

        void onBeneficiarySaved();

        void showCountries(List<Country> countries);

        void showBankNames(List<String> bankNames);
    }

    public NewBeneficiaryPresenter(CountryUseCase countryRepository,
                                   BeneficiaryUseCase beneficiaryRepository,
                                   TransferInteractor transferRepository) {
        this.countryRepository = countryRepository;
        this.beneficiaryRepository = beneficiaryRepository;
        this.transferRepository = transferRepository;
    }

    /**
     * Calls super first, then requests the countries anew on every attach and registers the
     * observer with addDisposable.
     */
    @Override
    public void attachView(NewBeneficiaryView view) {
        super.attachView(view);

        Single<List<Country>> single = countryRepository.getCountries().observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver observer = RxCallbacks.single(this, view, view::showCountries);
        single.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * Dereferences the inherited view field, so a view must be set; a null view throws
     * NullPointerException when the method reference is built. Completion reaches
     * onBeneficiarySaved.
     */
    void runPendingActions() {
        Completable completable = beneficiaryRepository.saveBeneficiaries(view.getBeneficiary())
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorCompletableObserver observer = RxCallbacks.completable(this, view, view::onBeneficiarySaved);
        completable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * A response goes to onIbanValidated and any failure to onIbanError.
     */
    void validateIban(String iban) {
        Single<ValidateIbanResponse> single = transferRepository.checkIban(iban).observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver observer = RxCallbacks.singleWithError(this, view, view::onIbanValidated, view::onIbanError);
        single.subscribe(observer);
        addDisposableWhenAttached((Disposable) observer);
    }

    /**
     * Bank names arrive as an Observable, and each emitted list is passed to showBankNames.
     */
    void loadBankNames(long countryId) {
        Observable<List<String>> observable = transferRepository.getAttachmentNames(countryId)
                .observeOn(AndroidSchedulers.mainThread());
        ViewErrorObserver observer = RxCallbacks.maybe(this, view, view::showBankNames);
        observable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * Mirrors validateIban for SWIFT/BIC codes and uses the same response type.
     */
    void validateSwiftCode(String swiftBic) {
        Single<ValidateIbanResponse> single = transferRepository.checkSwift(swiftBic).observeOn(AndroidSchedulers.mainThread());
        ViewErrorDisposableObserver observer = RxCallbacks.singleWithError(this, view, view::onSwiftValidated, view::onSwiftError);
        single.subscribe(observer);
        addDisposableWhenAttached((Disposable) observer);
    }
}
