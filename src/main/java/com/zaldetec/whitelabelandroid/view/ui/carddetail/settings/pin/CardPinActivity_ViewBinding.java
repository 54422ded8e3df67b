package com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.pin;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

/**
 * Binds the show-PIN button after the toolbar views.
 */
public class CardPinActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
  public CardPinActivity_ViewBinding(CardPinActivity target, View source) {
    super(target, source);

    target.btnShowPin = Utils.findRequiredViewAsType(source, R.id.btnShowPin, "field 'btnShowPin'", Button.class);
  }
}
