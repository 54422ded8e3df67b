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

import java.io.File;
import java.util.List;

public class PaymentAttachmentPresenter extends BasePaymentPresenter<PaymentAttachmentPresenter.PaymentAttachmentView> {

  private final TransferInteractor repository;
  /**
   * Holds the latest attachment list; loads, uploads and removals all push into it, and the
   * attached view gets each list through showAttachments.
   */
  private final io.reactivex.subjects.a<List<Attachment>> attachmentsSubject = io.reactivex.subjects.a.h();

  public PaymentAttachmentPresenter(TransferInteractor repository, RequestOptions resourceOptions,
    SecureStorage secureStorage) {
    super(resourceOptions, repository, secureStorage);
    this.repository = repository;
  }

  @Override
  public void requestChallenge(long transferId, String twoAuthType) {
    // Results are delivered through the given scheduler before the view is touched.
    Single<ChallengeResponse> challengeResponse = repository.requestExternalChallenge(transferId, twoAuthType)
      .a(io.reactivex.n.b.a.a());

    ViewErrorDisposableObserver challengeObserver = RxCallbacks.singleWithError(
      this,
      view,
      response -> {
        view.onChallengeResponse(response, transferId);
      },
      view::showThrowable
    );
    challengeResponse.c(challengeObserver);
    addDisposable(challengeObserver);
  }

  @Override
  public void submitPayment(long transferId, String id, boolean approved) {
    // The validation UI is dismissed before the payment request starts, not after it completes.
    view.onValidationDismissed();

    Completable completable = repository.payExternal(transferId, id, approved)
      .a(io.reactivex.n.b.a.a());

    ViewErrorCompletableObserver transactionObserver = RxCallbacks.completableWithError(
      this,
      view,
      view::onPaymentConfirmed,
      (Throwable er) -> {
        // A payment failure is reported together with the transfer id so a new challenge can be
        // made for the same transfer.
        view.onChallengeError(transferId, er);
      }
    );

    completable.c(transactionObserver);
    addDisposable(transactionObserver);
  }

  @Override
  public void runPendingActions() {
  }

  void loadAttachments() {
    Single<List<Attachment>> attachments = repository.getAttachments(view.getTransferId())
      .a(io.reactivex.n.b.a.a());

    // The loaded list is pushed into the subject rather than straight to the view, so any view
    // attached later still receives it.
    ViewErrorDisposableObserver observer = RxCallbacks.single(this, view, attachmentsSubject::a);

    attachments.c(observer);
    addDisposable(observer);
  }

  @Override
  public void attachView(PaymentAttachmentView view) {
    super.attachView(view);

    // Held as a view disposable, so the subscription ends with the attached view while the subject
    // keeps its list.
    Observable<List<Attachment>> attachments = attachmentsSubject.a(io.reactivex.n.b.a.a());
    ViewErrorObserver observer = RxCallbacks.maybe(this, view, view::showAttachments);

    attachments.c(observer);
    addViewDisposable(observer);
  }

  @Override
  public void bindView(PaymentAttachmentView view) {
    super.bindView(view);

    // Types are fetched once per bind and handed to showAttachmentMenu.
    Single<List<AttachmentType>> types = repository.getAttachmentTypes()
      .a(io.reactivex.n.b.a.a());

    ViewErrorDisposableObserver observer = RxCallbacks.single(this, view, view::showAttachmentMenu);

    types.c(observer);
    addDisposable(observer);
  }

  void uploadFile(File file, Integer typeId) {
    // Returns without uploading when no view is attached, because the transfer id is read from the
    // view.
    if (!isViewAttached()) {
      return;
    }

    view.onLoadEnd();
    // The current list goes along with the upload, and the returned list replaces it in the
    // subject.
    Single<? extends List<Attachment>> attachments = repository.uploadAttachment(view.getTransferId(), file, typeId,
      attachmentsSubject.g())
      .a(() -> attachListener(p -> view.onLoadStart()))
      .a(io.reactivex.n.b.a.a());

    ViewErrorDisposableObserver observer = RxCallbacks.single(this, view, attachmentsSubject::a);

    attachments.c(observer);
    addDisposable(observer);
  }

  void removeAttachment(Attachment attachment) {
    // A null attachment is ignored and no request is made.
    if (attachment == null) return;

    Single<Attachment> single = repository.linkAttachment(attachment, view.getTransferId())
      .a(io.reactivex.n.b.a.a());

    ViewErrorDisposableObserver observer = RxCallbacks.single(this, view, removedAttachment -> {
      // The current list is changed in place and then pushed again so the view redraws without the
      // removed item.
      List<Attachment> attachments = attachmentsSubject.g();
      attachments.remove(removedAttachment);
      attachmentsSubject.a(attachments);
    });

    single.c(observer);
    addDisposable(observer);
  }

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
