/*
 * Wires each widget of the card transfer details screen to a field of CardTransferDetailsActivity
 * by looking it up by resource id in the given root view. The constructor runs once, after the
 * base toolbar binding, and writes every field directly on the target, so those fields must be
 * visible from this package. Each lookup is required: if the layout lacks an id, or the view has
 * another class, Butter Knife's Utils fails at once with a message built from the quoted field
 * description. That avoids leaving a null field that would fail later.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

/**
 * Extends the toolbar binding, so one object binds both the shared toolbar views and this screen's
 * detail rows.
 */
public class CardTransferDetailsActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
  public CardTransferDetailsActivity_ViewBinding(CardTransferDetailsActivity target, View source) {
    // The parent constructor runs first and binds the toolbar fields on the same target before any
    // detail field is set.
    super(target, source);

    // findRequiredViewAsType casts the found view to the class given last, so the field type and
    // the widget class in the layout must agree. Here that class is a plain TextView.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.feeDescLabel = Utils.findRequiredViewAsType(source, R.id.feeDescLabel, "field 'feeDescLabel'", TextView.class);
    // Amount-like values are bound as CurrencyTextView; changing the widget in the layout without
    // changing this class argument makes binding fail.
    target.feeDesc = Utils.findRequiredViewAsType(source, R.id.feeDesc, "field 'feeDesc'", CurrencyTextView.class);
    // Dividers are fetched with findRequiredView, which returns a plain View with no cast, so any
    // widget class in the layout is accepted for them.
    target.feeDescDivider = Utils.findRequiredView(source, R.id.feeDescDivider,
        "field 'feeDescDivider'");
    // The rows from here on come as label, value and divider triples, each bound under its own id.
    target.transactionAmountLabel = Utils.findRequiredViewAsType(source, R.id.transactionAmountLabel,
        "field 'transactionAmountLabel'", TextView.class);
    target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transactionAmount,
        "field 'transactionAmount'", CurrencyTextView.class);
    target.transactionAmountDivider = Utils.findRequiredView(source, R.id.transactionAmountDivider,
        "field 'transactionAmountDivider'");
    target.curExchRateLabel = Utils.findRequiredViewAsType(source, R.id.curExchRateLabel,
        "field 'curExchRateLabel'", TextView.class);
    target.curExchRate = Utils.findRequiredViewAsType(source, R.id.curExchRate, "field 'curExchRate'", TextView.class);
    target.curExchRateDivider = Utils.findRequiredView(source, R.id.curExchRateDivider,
        "field 'curExchRateDivider'");
    target.amAfterExchLabel = Utils.findRequiredViewAsType(source, R.id.amAfterExchLabel,
        "field 'amAfterExchLabel'", TextView.class);
    target.amAfterExch = Utils.findRequiredViewAsType(source, R.id.amAfterExch, "field 'amAfterExch'", CurrencyTextView.class);
    target.amAfterExchDivider = Utils.findRequiredView(source, R.id.amAfterExchDivider,
        "field 'amAfterExchDivider'");
    target.partialRefundAmountLabel = Utils.findRequiredViewAsType(source, R.id.partialRefundAmountLabel, "field 'partialRefundAmountLabel'", TextView.class);
    target.partialRefundAmount = Utils.findRequiredViewAsType(source, R.id.partialRefundAmount, "field 'partialRefundAmount'", CurrencyTextView.class);
    target.partialRefundAmountDivider = Utils.findRequiredView(source, R.id.partialRefundAmountDivider,
        "field 'partialRefundAmountDivider'");
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.totalLabel, "field 'totalLabel'", TextView.class);

    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", CurrencyTextView.class);

    target.totalDivider = Utils.findRequiredView(source, R.id.totalDivider, "field 'totalDivider'");
    target.creationDateLabel = Utils.findRequiredViewAsType(source, R.id.creationDateLabel,
        "field 'creationDateLabel'", TextView.class);
    target.creationDate = Utils.findRequiredViewAsType(source, R.id.creationDate, "field 'creationDate'", TextView.class);
    target.creationDateDivider = Utils.findRequiredView(source, R.id.creationDateDivider, "field 'creationDateDivider'");
    target.processingDateLabel = Utils.findRequiredViewAsType(source, R.id.processingDateLabel,
        "field 'processingDateLabel'", TextView.class);
    target.processingDate = Utils.findRequiredViewAsType(source, R.id.processingDate, "field 'processingDate'", TextView.class);
    target.processingDateDivider = Utils.findRequiredView(source, R.id.processingDateDivider, "field 'processingDateDivider'");
    target.referenceLabel = Utils.findRequiredViewAsType(source, R.id.referenceLabel,
        "field 'referenceLabel'", TextView.class);
    target.reference = Utils.findRequiredViewAsType(source, R.id.reference, "field 'reference'", TextView.class);
    target.referenceDivider = Utils.findRequiredView(source, R.id.referenceDivider, "field 'referenceDivider'");
    target.merchantLabel = Utils.findRequiredViewAsType(source, R.id.merchantLabel, "field 'merchantLabel'", TextView.class);
    target.merchant = Utils.findRequiredViewAsType(source, R.id.merchant, "field 'merchant'", TextView.class);
    target.merchantDivider = Utils.findRequiredView(source, R.id.merchantDivider, "field 'merchantDivider'");
    target.terminalLabel = Utils.findRequiredViewAsType(source, R.id.terminalLabel, "field 'terminalLabel'", TextView.class);
    target.terminal = Utils.findRequiredViewAsType(source, R.id.terminal, "field 'terminal'", TextView.class);
    target.terminalDivider = Utils.findRequiredView(source, R.id.terminalDivider, "field 'terminalDivider'");
    target.authorizationLabel = Utils.findRequiredViewAsType(source, R.id.authorizationLabel,
        "field 'authorizationLabel'", TextView.class);
    target.authorization = Utils.findRequiredViewAsType(source, R.id.authorization, "field 'authorization'", TextView.class);
    target.authorizationDivider = Utils.findRequiredView(source, R.id.authorizationDivider, "field 'authorizationDivider'");
    target.merchantCategoryLabel = Utils.findRequiredViewAsType(source, R.id.merchantCategoryLabel,
        "field 'merchantCategoryLabel'", TextView.class);
    target.merchantCategory = Utils.findRequiredViewAsType(source, R.id.merchantCategory, "field 'merchantCategory'", TextView.class);
    target.merchantCategoryDivider = Utils.findRequiredView(source, R.id.merchantCategoryDivider,
        "field 'merchantCategoryDivider'");
    // desc, amount and rejectReason are bound alone, without the label and divider partners the
    // rows above have.
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", CurrencyTextView.class);
    target.rejectReason = Utils.findRequiredViewAsType(source, R.id.rejectReason, "field 'rejectReason'", TextView.class);

    // The field name and the id differ: reject is bound to the rejectCard id, so renaming either
    // side means changing this line too.
    target.reject = Utils.findRequiredViewAsType(source, R.id.rejectCard, "field 'reject'", CardView.class);
    // In the same way, progress is read from the progressCard id; both cards are typed as the
    // AndroidX CardView.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressCard, "field 'progress'", CardView.class);
  }
}
