/*
 * Keeps the nationality and document choices for a picker screen. On view binding it loads the
 * nationality list and shows it, then records which row and which document type are picked.
 * isSelectionComplete reports whether the choice can be confirmed, requiring a document type only
 * for EU nationalities.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen;

import com.zaldetec.whitelabelandroid.data.pojo.Nationality;
import com.zaldetec.whitelabelandroid.data.pojo.TypeDocument;
import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Single;

import java.util.List;

public class NationalityPresenter extends BasePresenter2<NationalityPresenter.NationalityView> {

    interface NationalityView extends MvpView {
        void showNationalities(List<Nationality> nationalities);
    }

    private final ProfileInteractor repository;
    private List<Nationality> nationalities;
    private Nationality selectedNationality = null;
    /**
     * NO_CHOOSE means no document is picked, and isEuDocumentSelected treats it as incomplete.
     */
    private TypeDocument documentType = TypeDocument.NO_CHOOSE;

    public NationalityPresenter(ProfileInteractor profileInteractor) {
        repository = profileInteractor;
    }

    private boolean isEuDocumentSelected() {
        return selectedNationality != null
                && selectedNationality.getEuropeanUnion()
                && documentType != TypeDocument.NO_CHOOSE;
    }

    @Override
    public void bindView(NationalityView view) {
        super.bindView(view);
        attachListener(
                attached -> {
                    Single<List<Nationality>> noteObservable =
                            repository.getNationalities()
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    ViewErrorDisposableObserver<List<Nationality>> listener =
                            RxCallbacks.single(this, view, natio -> onNationalitiesLoaded(natio));
                    noteObservable.subscribe(listener);
                    addDisposable(listener);
                });
    }

    public TypeDocument getDocumentType() {
        return documentType;
    }

    public Nationality getSelectedNationality() {
        return selectedNationality;
    }

    // EU nationalities also need a chosen document type
    public boolean isSelectionComplete() {
        // Requires a selected nationality; calling this before selectNationality throws.
        if (selectedNationality.getEuropeanUnion()) return isEuDocumentSelected();
        return true;
    }

    public void selectNationality(int position) {
        // Requires the list to be loaded and the position to be in range.
        selectedNationality = nationalities.get(position);
    }

    private void onNationalitiesLoaded(List<Nationality> nationalities) {
        this.nationalities = nationalities;
        view.showNationalities(nationalities);
    }

    public void setDocumentType(TypeDocument documentType) {
        this.documentType = documentType;
    }

    /**
     * Returns false before the list loads instead of failing. After loading, an out-of-range
     * position throws.
     */
    public boolean isEuNationality(int position) {
        if (nationalities == null) {
            return false;
        }
        return nationalities.get(position).getEuropeanUnion();
    }
}
