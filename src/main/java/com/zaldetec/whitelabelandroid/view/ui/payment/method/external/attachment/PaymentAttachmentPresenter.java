/*
 * Drives the attachment step of an external transfer: it loads attachment types when a view is
 * bound, keeps the transfer's attachment list in a BehaviorSubject, and runs the external
 * challenge and payment calls. loadAttachments, uploadFile and removeAttachment each push a new
 * list into the subject. The subscription made in attachView forwards every list to
 * showAttachments on the main thread and replays the latest one to a view that attaches again.
 * Every repository result is observed on the main thread, and its observer is registered through
 * addDisposable or addViewDisposable.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.external.attachment;

import com.zaldetec.whitelabelandroid.api.model.response.ChallengeResponse;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.Attachment;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.AttachmentType;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractor;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.payment.transfer.BasePaymentPresenter;
import com.zaldetec.whitelabelandroid.payment.transfer.PaymentView;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorCompletableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorObserver;
import com.zaldetec.whitelabelandroid.presenter.LoadingCallbacks;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.util.List;

public class PaymentAttachmentPresenter extends BasePaymentPresenter<PaymentAttachmentPresenter.PaymentAttachmentView> {

  private final TransferInteractor repository;
  /**
   * The single source of the displayed list; uploadFile and removeAttachment read it through
   * getValue, which is null before any list has been emitted.
   */
  private final BehaviorSubject<List<Attachment>> attachmentsSubject = BehaviorSubject.create();

  public PaymentAttachmentPresenter(TransferInteractor repository, RequestOptions resourceOptions,
    SecureStorage secureStorage) {
    super(resourceOptions, repository, secureStorage);
    this.repository = repository;
  }

  @Override
  public void requestChallenge(long transferId, String twoAuthType) {
    // Asks the repository for the external-transfer challenge; on success the view gets the
    // response with the transfer id, on failure showThrowable.
    Single<ChallengeResponse> challengeResponse = repository.requestExternalChallenge(transferId, twoAuthType)
      .observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver<ChallengeResponse> challengeObserver = RxCallbacks.singleWithError(
      this,
      view,
      response -> {
        view.onChallengeResponse(response, transferId);
      },
      view::showThrowable
    );
    challengeResponse.subscribe(challengeObserver);
    addDisposable(challengeObserver);
  }

  @Override
  public void submitPayment(long transferId, String id, boolean approved) {
    // The view is told that validation is dismissed before the request starts, so this happens for
    // both outcomes.
    view.onValidationDismissed();

    Completable completable = repository.payExternal(transferId, id, approved)
      .observeOn(AndroidSchedulers.mainThread());

    ViewErrorCompletableObserver transactionObserver = RxCallbacks.completableWithError(
      this,
      view,
      view::onPaymentConfirmed,
      (Throwable er) -> {
        // Failures are reported to the view together with the transfer id.
        view.onChallengeError(transferId, er);
      }
    );

    completable.subscribe(transactionObserver);
    addDisposable(transactionObserver);
  }

  @Override
  public void runPendingActions() {
  }

  void loadAttachments() {
    Single<List<Attachment>> attachments = repository.getAttachments(view.getTransferId())
      .observeOn(AndroidSchedulers.mainThread());

    // Results go into the subject instead of straight to the view, so they reach showAttachments
    // through the attachView subscription.
    ViewErrorDisposableObserver observer = RxCallbacks.single(this, view, attachmentsSubject::onNext);

    attachments.subscribe(observer);
    addDisposable(observer);
  }

  @Override
  public void attachView(PaymentAttachmentView view) {
    super.attachView(view);

    // BehaviorSubject hands the latest list to this new subscriber at once, so a re-attached view
    // sees the current attachments without a new request.
    Observable<List<Attachment>> attachments = attachmentsSubject.observeOn(AndroidSchedulers.mainThread());
    ViewErrorObserver observer = RxCallbacks.maybe(this, view, view::showAttachments);

    attachments.subscribe(observer);
    addViewDisposable(observer);
  }

  @Override
  public void bindView(PaymentAttachmentView view) {
    super.bindView(view);

    // Types are fetched on each bindView; the result goes to showAttachmentMenu, which waits for
    // the options menu if needed.
    Single<List<AttachmentType>> types = repository.getAttachmentTypes()
      .observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer = RxCallbacks.single(this, view, view::showAttachmentMenu);

    types.subscribe(observer);
    addDisposable(observer);
  }

  void uploadFile(File file, Integer typeId) {
    // Returns silently when no view is attached, because the upload reads the transfer id from the
    // view.
    if (!isViewAttached()) {
      return;
    }

    // Shows the loader; the doFinally below passes attachListener a callback that calls
    // onLoadStart once the upload ends, by success, error or disposal.
    view.onLoadEnd();
    // The current list from the subject travels with the upload, and the list the repository
    // returns replaces it in the subject.
    Single<? extends List<Attachment>> attachments = repository.uploadAttachment(view.getTransferId(), file, typeId,
      attachmentsSubject.getValue())
      .doFinally(() -> attachListener(p -> view.onLoadStart()))
      .observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer = RxCallbacks.single(this, view, attachmentsSubject::onNext);

    attachments.subscribe(observer);
    addDisposable(observer);
  }

  void removeAttachment(Attachment attachment) {
    // A null item is ignored.
    if (attachment == null) return;

    Single<Attachment> single = repository.linkAttachment(attachment, view.getTransferId())
      .observeOn(AndroidSchedulers.mainThread());

    ViewErrorDisposableObserver observer = RxCallbacks.single(this, view, removedAttachment -> {
      List<Attachment> attachments = attachmentsSubject.getValue();
      // Removes the returned attachment from the current list in place, matching it by equals, and
      // re-emits the same list so showAttachments runs again.
      attachments.remove(removedAttachment);
      attachmentsSubject.onNext(attachments);
    });

    single.subscribe(observer);
    addDisposable(observer);
  }

  /**
   * Calls the presenter needs beyond PaymentView and the loading callbacks: the transfer id used
   * by every attachment request, and the list and menu callbacks.
   */
  interface PaymentAttachmentView extends PaymentView, LoadingCallbacks {

    long getTransferId();

    @Override
    void onPaymentConfirmed();

    /**
     * Initializes the view with current data
     *
     * @param attachments data to be shown with the view
     */
    void showAttachments(List<Attachment> attachments);

    /**
     * Fills the attachment menu with the provided types
     *
     * @param attachmentTypes the attachment types to offer
     */
    void showAttachmentTypes(List<AttachmentType> attachmentTypes);

    /**
     * Shows a menu with attachment types
     *
     * @param attachmentTypes a list of attachment types to display
     */
    void showAttachmentMenu(List<AttachmentType> attachmentTypes);
  }

}
