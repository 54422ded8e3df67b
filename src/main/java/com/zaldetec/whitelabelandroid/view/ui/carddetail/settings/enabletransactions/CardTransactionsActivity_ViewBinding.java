/*
 * Each view is looked up by id in the given root after the parent binding has run; a missing id or
 * a view of another type makes the lookup fail.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.enabletransactions;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

/**
 * Binds the online-payments switch, its expiry text and the PIN row after the toolbar views.
 */
public class CardTransactionsActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
  public CardTransactionsActivity_ViewBinding(CardTransactionsActivity target, View source) {
    super(target, source);

    // The switch must be a SwitchCompat, since the activity sets and clears its checked-change
    // listener.
    target.swOnlinePayments = Utils.findRequiredViewAsType(source, R.id.swOnlinePayments, "field 'swOnlinePayments'", SwitchCompat.class);
    target.tvOnlineExpireTime = Utils.findRequiredViewAsType(source, R.id.tvOnlineExpireTime, "field 'tvOnlineExpireTime'", TextView.class);
    target.tvCardPin = Utils.findRequiredViewAsType(source, R.id.tvCardPin, "field 'tvCardPin'", TextView.class);
  }
}
