/*
 * Loads what the Ixsafen screen needs and submits the capture result. startVerification clears
 * stored nationalities; loadIxsafenData then combines the SDK token and the nationality list,
 * keeps the list for getFirstNationality and hands both to the view as one ZipIxsafen.
 * refreshVerification wraps the identity-details submission in loading callbacks and reports
 * in-progress on success. resolveNationalityType turns the list into the RegionType the activity
 * branches on.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.api.model.response.ZipIxsafen;
import com.zaldetec.whitelabelandroid.data.pojo.Nationality;
import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;
import com.zaldetec.whitelabelandroid.verification.presenter.VerificationPresenter;
import com.zaldetec.whitelabelandroid.util.NationalityClassifier;
import com.zaldetec.whitelabelandroid.util.RegionType;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorCompletableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.LoadingCallbacks;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public class IxsafenValidationPresenter
    extends VerificationPresenter<IxsafenValidationPresenter.IxsafenValidationView> {

  /**
   * View contract for the Ixsafen screen, adding token/nationality delivery and the in-progress
   * status to the base verification view.
   */
  interface IxsafenValidationView extends VerificationView, LoadingCallbacks {
    @Override
    void showError(String message);

    void showIxsafenData(ZipIxsafen ixsafenStatus);

    void showVerificationInProgress();
  }

  private final StringProvider resources;
  /**
   * Written inside the zip function, before the result reaches the view. It is null until the
   * first load succeeds.
   */
  private List<Nationality> nationalities;

  public IxsafenValidationPresenter(
      ProfileInteractor profileRepository,
      TwoFactorUseCase verificationRepository,
      StringProvider resources) {
    super(profileRepository, verificationRepository);
    this.resources = resources;
  }

  /**
   * The zip emits only when both sources succeed. If either fails, the view gets the generic
   * Ixsafen error string and this list keeps its previous value.
   */
  private void loadIxsafenData(String packageName) {
    Single<ZipIxsafen> single =
        Single.zip(
                profileRepository.fetchIxsafenToken(packageName),
                profileRepository.fetchNationalities(),
                new io.reactivex.functions.BiFunction<String, List<Nationality>, ZipIxsafen>() {
                  @Override
                  public ZipIxsafen apply(String token, List<Nationality> nationValues)
                      throws Exception {
                    nationalities = nationValues;
                    return new ZipIxsafen(token, nationValues);
                  }
                })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    ViewErrorDisposableObserver<ZipIxsafen> listener =
        RxCallbacks.singleWithError(
            this,
            view,
            zipIxsafen -> view.showIxsafenData(zipIxsafen),
            throwable -> view.showError(resources.getString(R.string.ixsafen_verification_error)));
    single.subscribe(listener);
    addDisposable(listener);
  }

  public void startVerification(String packageName) {
    // Ixsafen data is fetched only after the stored nationalities are cleared, so the fetched list
    // replaces them.
    Completable completable =
        profileRepository
            .clearNationalities()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnComplete(() -> loadIxsafenData(packageName));
    // A null action means completion needs no view callback; the data load already runs in
    // doOnComplete.
    ViewErrorCompletableObserver listener =
        RxCallbacks.completable(this, view, (io.reactivex.functions.Action) null);
    completable.subscribe(listener);
    addDisposable(listener);
  }

  /**
   * Throws while the list is still null or empty, so callers must wait for showIxsafenData.
   */
  public Nationality getFirstNationality() {
    return nationalities.get(0);
  }

  public void refreshVerification() {
    // Called after capture completes; the in-progress status is shown once the identity details
    // are submitted.
    Completable completable =
        profileRepository
            .submitIdentityDetails()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> view.onLoadStart())
            .doFinally(() -> view.onLoadEnd());
    ViewErrorCompletableObserver listener =
        RxCallbacks.completable(this, view, view::showVerificationInProgress);
    completable.subscribe(listener);
    addDisposable(listener);
  }

  /**
   * Only a NON_EU result is refined. If the classifier returns NON_EU for a two-entry list the
   * result is BOTH_NON_EU, while for a one-entry list it stays NON_EU. Other classifications pass
   * through unchanged.
   */
  public RegionType resolveNationalityType(List<Nationality> nationalities) {
    RegionType regionType = NationalityClassifier.classify(nationalities);
    if (regionType == RegionType.NON_EU && nationalities.size() > 1)
      return RegionType.BOTH_NON_EU;
    else return regionType;
  }
}
