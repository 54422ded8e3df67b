package com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.input;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;
import com.zaldetec.whitelabelandroid.view.widget.card.CardNumberEditText;

/**
 * Binds the card number input and the next button after the toolbar views.
 */
public class CardActivationInputActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
  public CardActivationInputActivity_ViewBinding(CardActivationInputActivity target, View source) {
    super(target, source);

    // The activity's text listener and getText rely on this custom type, so a plain EditText under
    // this id fails the lookup.
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.etCardNumber, "field 'etCardNumber'", CardNumberEditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }
}
