/*
 * Assigns the five views of a card picker row, the check mark included, to CardSourceView's fields
 * by id; unbind clears nothing.
 */
package com.zaldetec.whitelabelandroid.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class CardSourceView_ViewBinding implements Unbinder {
    public CardSourceView_ViewBinding(CardSourceView target, View source) {
        target.ivCardLogo = Utils.findRequiredViewAsType(source, R.id.ivCardLogo, "field 'ivCardLogo'", ImageView.class);
        target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tvCardName, "field 'tvCardName'", TextView.class);
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'tvCardNumber'", TextView.class);
        target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tvCardBalance, "field 'tvCardBalance'", CurrencyTextView.class);
        // ivCardChecked stays null until this assignment, which is the case setSelected in
        // CardSourceView guards against; a missing id or another type throws here.
        target.ivCardChecked = Utils.findRequiredViewAsType(source, R.id.ivCardChecked, "field 'ivCardChecked'", ImageView.class);
    }

    public void unbind() {}
}
