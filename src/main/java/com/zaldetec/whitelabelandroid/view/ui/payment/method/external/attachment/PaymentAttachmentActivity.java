/*
 * Lets the user attach documents to an external transfer and then confirm it. The presenter's
 * attachment types arrive through showAttachmentMenu, wait in typesBeforeMenu until the options
 * menu exists, and are then posted to showAttachmentTypes. That method builds one submenu entry
 * per type and starts loading the existing attachments. Choosing an entry stores
 * pendingAttachmentType and opens the file picker, asking for storage permission first if needed;
 * the picked file is checked by extension and size, then handed to the presenter for upload. Each
 * new list reaches showAttachments, which switches between the empty notice and the list and sets
 * the confirm button.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.external.attachment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.exception.UnsupportedFileException;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.Attachment;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.AttachmentType;
import com.zaldetec.whitelabelandroid.payment.transfer.BasePaymentActivity;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.BeneficiaryNames;
import com.zaldetec.whitelabelandroid.util.IntentUtils;
import com.zaldetec.whitelabelandroid.util.StoragePermissions;
import com.zaldetec.whitelabelandroid.util.UriFileLoader;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.network.errors.ErrorHandler;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeLevel;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.scope.ServiceScope;
import com.zaldetec.whitelabelandroid.view.base.BaseRecyclerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Acts both as the presenter's view and as the adapter's item-click listener, so taps on a row's
 * remove icon arrive in onItemClick.
 */
@FragmentScope
@ServiceScope
@ScopeLevel(R.menu.attachments_menu)
@ScopeVersion(R.layout.activity_attachements)
@PresenterBinding(PaymentAttachmentPresenter.class)
public class PaymentAttachmentActivity
  extends BasePaymentActivity<PaymentAttachmentPresenter>
  implements PaymentAttachmentPresenter.PaymentAttachmentView, BaseRecyclerAdapter.OnItemClickListener {

  /**
   * Compared against the lower-cased extension of a picked file, so entries must stay lower case;
   * for example "Scan.PDF" matches through "pdf".
   */
  private static final List<String> SUPPORTED_EXTENSIONS = new ArrayList<String>() {{
    add("pdf");
    add("jpg");
    add("jpeg");
    add("png");
  }};

  @BindView(R.id.rvAttachments) RecyclerView mRvAttachments;
  @BindView(R.id.btnConfirm) Button mBtnConfirm;
  @BindView(R.id.tvNoFiles) TextView mTvNoFiles;
  @BindView(R.id.flLoaderHolder) FrameLayout mFlLoaderHolder;

  private PaymentAttachmentsAdapter attachmentsAdapter;

  /**
   * Set when a submenu entry is chosen and read when the picker returns; it is cleared after an
   * accepted result, so a later result without a fresh choice is dropped by the null check in
   * handlePickedFile.
   */
  private AttachmentType pendingAttachmentType;
  /**
   * Holds types delivered before the options menu existed, for onMenuCreated to replay.
   */
  private List<AttachmentType> typesBeforeMenu;

  /**
   * Read from the intent extra, false when absent; when true the confirm button stays disabled
   * while the list is empty.
   */
  private boolean documentsMandatory;
  /**
   * Two-auth type from the intent, 0 when absent, passed with the transfer id each time the
   * challenge step is started.
   */
  private int twoAuthType;

  private void showNoFiles() {
    mRvAttachments.setVisibility(View.GONE);
    ViewUtils.fadeInDefault(mTvNoFiles);

    mBtnConfirm.setEnabled(!documentsMandatory);
  }

  private void showFiles() {
    mTvNoFiles.setVisibility(View.GONE);
    ViewUtils.fadeInDefault(mRvAttachments);

    // Any non-empty list allows confirming, whatever documentsMandatory says.
    mBtnConfirm.setEnabled(true);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.bank_payment);

    attachmentsAdapter = new PaymentAttachmentsAdapter();
    // Registers this activity so the adapter's remove clicks reach onItemClick.
    attachmentsAdapter.addListener(this);

    mRvAttachments.setAdapter(attachmentsAdapter);
    mRvAttachments.setLayoutManager(new LinearLayoutManager(this));

    documentsMandatory = getIntent().getBooleanExtra("key-documents-mandatory", false);

    twoAuthType = getIntent().getIntExtra("key-two-auth", 0);

    // Confirming starts the challenge step with the transfer id and the two-auth type read above;
    // onValidationCancelled repeats the same call.
    ViewUtils.setDebouncedClickListener(mBtnConfirm, () -> onChallengeTypeSelected(getTransferId(), twoAuthType));
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Opens the picker only when the result is a storage-permission grant; pendingAttachmentType
    // still holds the type chosen before the request.
    if (StoragePermissions.isStoragePermissionResult(requestCode, permissions, grantResults)) {
      IntentUtils.openFilePicker(this);
    }
  }

  @Override
  public void onItemClick(int position) {
    // Resolves the tapped row to its attachment and lets the presenter remove it; the updated list
    // then returns through showAttachments.
    Attachment attachment = attachmentsAdapter.getItem(position);
    getPresenter().removeAttachment(attachment);
  }

  @Override
  public void onLoadStart() {
    post(() -> ViewUtils.fadeOutAndHide(mFlLoaderHolder, 0L));
  }

  @Override
  public void onLoadEnd() {
    post(() -> ViewUtils.fadeInDefault(mFlLoaderHolder));
  }

  @Override
  public void showAttachments(List<Attachment> attachments) {
    // Items reach the adapter before the visibility switch, so an empty list also clears any rows
    // shown earlier.
    attachmentsAdapter.setItems(attachments);

    if (attachments.isEmpty()) {
      showNoFiles();
    } else {
      showFiles();
    }
  }

  @Override
  public void showAttachmentTypes(List<AttachmentType> types) {
    // Runs only once the menu exists (see showAttachmentMenu and onMenuCreated); if the add item
    // has no submenu, it returns before enabling the item or loading attachments.
    MenuItem addAttachmentMenuItem = getOptionsMenu().findItem(R.id.action_add_attachment);

    if (!addAttachmentMenuItem.hasSubMenu()) {
      return;
    }

    SubMenu subMenu = addAttachmentMenuItem.getSubMenu();
    // Clearing first lets repeated calls, such as a replay from onMenuCreated, rebuild the entries
    // instead of adding duplicates.
    subMenu.clear();

    for (AttachmentType type : types) {
      // Each entry's id is the attachment type id and its title is the type name.
      MenuItem item = subMenu.add(Menu.NONE, type.getId(), Menu.NONE, type.getName());
      item.setOnMenuItemClickListener(menuItem -> {
        // Captured per entry, so the entry clicked decides the type of the next picked file.
        pendingAttachmentType = type;

        if (StoragePermissions.isStoragePermissionGranted(this)) {
          IntentUtils.openFilePicker(this);
        } else {
          StoragePermissions.requestStoragePermission(this);
        }
        return true;
      });
    }

    addAttachmentMenuItem.setEnabled(true);

    // Types reach the adapter before attachments load, so holders created for the loaded rows
    // receive the list used to name each file's type.
    attachmentsAdapter.setAttachmentTypes(types);
    getPresenter().loadAttachments();
  }



  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent results) {
    super.onActivityResult(requestCode, resultCode, results);

    // Accepts only a result for request code 106 that was confirmed and carries an intent; a
    // cancelled pick leaves pendingAttachmentType set.
    if (requestCode == 106 && resultCode == Activity.RESULT_OK && results != null) {
      handlePickedFile(results.getData(), pendingAttachmentType);
      pendingAttachmentType = null;
    }
  }

  @Override
  public String getPaymentReference() {
    // The payment reference shown is the display name of the beneficiary from the intent extra.
    Beneficiary beneficiary = getIntent().getParcelableExtra("key-beneficiary");
    return BeneficiaryNames.getDisplayName(beneficiary);
  }

  @Override
  public boolean isPaymentPending() {
    return false;
  }

  @Override
  public void retryWithBalance(Balance balance) {
    // Do nothing
  }

  @Override
  public void clearValidationState() {
  }

  @Override
  public void showAttachmentMenu(List<AttachmentType> attachmentTypes) {
    // Types that arrive before the options menu exists wait for onMenuCreated.
    if (getOptionsMenu() == null) typesBeforeMenu = attachmentTypes;
    else AttachmentMenuUtils.postMenuTypes(this, attachmentTypes);
  }

  @Override
  public void onMenuCreated(Menu optionsMenu) {
    // Replays types that arrived before the menu; does nothing when none are stored.
    if (typesBeforeMenu != null) AttachmentMenuUtils.postMenuTypes(this, typesBeforeMenu);
  }

  @Override
  public long getTransferId() {
    // Returns -1 when the intent carries no transfer id; the presenter reads this value for every
    // attachment request.
    return getIntent().getLongExtra("key-transfer-id", -1L);
  }

  @Override
  public String getAnalyticsLabel() {
    return "External Transfer";
  }

  @Override
  public Balance getSourceBalance() {
    return getIntent().getParcelableExtra("key-amount");
  }

  @Override
  public CustomerAccount getSourceAccount() {
    return null;
  }

  /**
   * Cancelling validation restarts the challenge with the same transfer id and two-auth type as
   * the confirm button.
   */
  @Override
  public void onValidationCancelled() {
    onChallengeTypeSelected(getTransferId(), twoAuthType);
  }

  /**
   * Leaves this flow for reports or the main screen; the two flags clear the existing task, so
   * going back does not return here.
   */
  @Override
  public void onValidationRetry() {
    ActivityNavigator.startReportsOrMain(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
  }

  /**
   * Needs the type chosen in the menu; without one the picked file is ignored.
   */
  private void handlePickedFile(Uri uri, AttachmentType attachmentType) {
    if (attachmentType == null){
      return;
    }

    // onLoadEnd fades the loader holder in while the file loads; onError hides it again through
    // onLoadStart, and on success the presenter's upload hides it when its request ends.
    onLoadEnd();

    // The last argument accepts a file only if its lower-cased extension is in the list and it is at
    // most 5242880 bytes (5 × 1024 × 1024, i.e. 5 MiB).
    UriFileLoader.loadFile(this, uri, new UriFileLoader.FileLoadCallback() {
      @Override
      public void onLoaded(File file) {
        // Uploads the loaded file under the chosen type id; the presenter sends it along with the
        // current attachment list.
        getPresenter().uploadFile(file, attachmentType.getId());
      }

      @Override
      public void onError(Throwable throwable) {
        Timber.e(throwable);
        // Hides the loader shown before the load, then reports the failure.
        onLoadStart();

        // UnsupportedFileException gets the fixed file-not-valid message; any other error goes to
        // the shared ErrorHandler.
        if (throwable instanceof UnsupportedFileException) {
          showTitleAndMessage(R.string.file_upload_error, R.string.file_not_valid_error);
        } else {
          ErrorHandler.handleError(throwable, PaymentAttachmentActivity.this);
        }
      }
    }, (fileSize, fileExtension) -> SUPPORTED_EXTENSIONS.contains(fileExtension.toLowerCase())
                               && fileSize <= 5242880L);
  }

  @Override
  public void onSourceAccountSelected(CustomerAccount source) {
  }

}
