/*
 * Defers filling the attachment-type menu by passing a showAttachmentTypes call with the given
 * list to the view's post method.
 */
package com.zaldetec.whitelabelandroid.view.ui.payment.method.external.attachment;

import java.util.List;

public final class AttachmentMenuUtils {

  public static void postMenuTypes(PaymentAttachmentPresenter.PaymentAttachmentView view, List types) {
    view.post(() -> view.showAttachmentTypes(types));
  }

}
