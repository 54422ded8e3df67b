/*
 * Each view is looked up by id in the given root and assigned to the activity's field, but only
 * after the parent binding has run.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail.activation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

/**
 * Binds the card name, short number and activate button after the toolbar views.
 */
public class CardActivationActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
  public CardActivationActivity_ViewBinding(CardActivationActivity target, View source) {
    super(target, source);

    // The quoted field name appears only in the error raised when the id is missing or the view
    // has another type.
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.btnActivate = Utils.findRequiredViewAsType(source, R.id.btnActivate, "field 'btnActivate'", Button.class);
  }
}
