/*
 * Shows a card's transfers as a list, one row per transfer, and fills each row's date header,
 * description, status icon and signed amount. onBindViewHolder passes the holder the current
 * transfer, the one before it and the card, and bind compares the two dates to decide whether to
 * show a day header. The card is fixed at construction and steers both the icon rules and the
 * currency used for amounts; for one provider kind a tap on a row opens the transfer's details.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.core.GlideProvider;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;
import com.zaldetec.whitelabelandroid.data.pojo.TransferType;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.TextFormatter;
import com.zaldetec.whitelabelandroid.view.base.BaseListAdapter;
import com.zaldetec.whitelabelandroid.view.base.BaseRecyclerAdapter;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Adapter for transactions
 */

@ScopeVersion(R.layout.item_card_transfer)
public class CardDetailsAdapter extends BaseListAdapter<CardTransfer, CardDetailsAdapter.TransactionViewHolder> {

    /**
     * The card whose transfers are listed; its provider and currency code are read on every bind.
     */
    private Card card;

    public CardDetailsAdapter(Card card) {
        this.card = card;
    }

    @Override
    public boolean areContentsTheSame(CardTransfer oldItem, CardTransfer newItem) {
        // Two transfers count as equal content when their toString text matches exactly.
        return oldItem.toString().equals(newItem.toString());
    }

    @Override
    public boolean areItemsTheSame(CardTransfer oldItem, CardTransfer newItem) {
        // Returns false for every pair, so no old transfer is ever matched to a new one.
        return false;
    }

    @Override
    public TransactionViewHolder createItemViewHolder(View view, int viewType) {
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        CardTransfer data = getItem(position);
        // The previous row's transfer is passed so bind can hide the date header for a later
        // transfer on the same day; at position 0 the index given is -1.
        holder.bind(data, getItem(position - 1), card);
        // Only cards whose provider reports isCW_SP get a click listener that opens the transfer
        // details.
        if (card.getProvider().isCW_SP()) {
            holder.itemView.setOnClickListener((view) -> {
                ActivityNavigator.startCardTransferDetails(holder.context, card, data);
            });
        }
    }

    /**
     * Holder representing one transaction.
     */

    static class TransactionViewHolder extends BaseRecyclerAdapter.BaseViewHolder<CardTransfer> {

        @BindView(R.id.tvDateIdentifier)
        TextView tvDateIdentifier;

        @BindView(R.id.ivPaymentTypeIcon)
        ImageView ivPaymentTypeIcon;

        @BindView(R.id.tvPaymentNarrative)
        TextView tvPaymentNarrative;

        @BindView(R.id.tvPaymentAmount)
        CurrencyTextView tvPaymentAmount;

        /**
         * Taken from the row view once and used for resources, date parsing and navigation.
         */
        private Context context;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        /**
         * Left empty; the adapter calls the three-argument bind instead.
         */
        @Override
        public void bind(CardTransfer data, int position) {
        }

        public void bind(CardTransfer data, CardTransfer prevData, Card card) {
            Date prevDate;
            Date nextDate = TextFormatter.parseIncomingDate(context, data.getCreateDateTime());
            // Visibility is reset first because rows are reused and may still hide the header from
            // an earlier bind.
            tvDateIdentifier.setVisibility(View.VISIBLE);
            if (prevData != null) {
                prevDate = TextFormatter.parseIncomingDate(context, prevData.getCreateDateTime());
                // E.g. two transfers on one day, when isSameDay reports a match: the second row
                // hides its header, so the day label appears once above the group.
                if (TextFormatter.isSameDay(nextDate, prevDate)) {
                    tvDateIdentifier.setVisibility(View.GONE);
                }
            }
            String date = formatDate(nextDate);
            tvDateIdentifier.setText(date);

            // The description takes the first case that applies: the narrative; country code if
            // any, acceptor name and location, and processing name when an MCC description also
            // exists; the acceptor alone; the MCC description alone. If none applies, the text is
            // left as it was.
            if (data.getNarrative() != null) {
                tvPaymentNarrative.setText(data.getNarrative());
            } else if (data.getCardAcceptorNameAndLocation() != null && data.getProcessingName() != null && data.getMcc() != null && data.getMcc().getDescription() != null) {
                String text = "";
                if (data.getCountryCode() == null) {
                    text = data.getCardAcceptorNameAndLocation() + " " + data.getProcessingName();
                } else {
                    text = data.getCountryCode() + " " + data.getCardAcceptorNameAndLocation() + " " + data.getProcessingName();
                }
                tvPaymentNarrative.setText(text);
            } else if (data.getCardAcceptorNameAndLocation() != null) {
                tvPaymentNarrative.setText(data.getCardAcceptorNameAndLocation());
            } else if (data.getMcc() != null && data.getMcc().getDescription() != null) {
                tvPaymentNarrative.setText(data.getMcc().getDescription());
            }

            // Debits show red and all others green; the sign of the number is set below.
            tvPaymentAmount.setTextColor(ContextCompat.getColor(context, data.isDebit() ? R.color.red : R.color.green));

            // For isCW_SP cards the icon depends on transfer type and state, with
            // pre-authorizations getting pending, sent or rejected icons; other cards choose by
            // state alone. A state other than authorized, settled or declined loads no icon.
            if (card.getProvider().isCW_SP()) {
                if (data.getType().equals(TransferType.PRE_AUTHORIZATION)) {
                    if (data.getState().equals("authorized"))
                        GlideProvider.getRequestManager(itemView).load(R.drawable.ic_pending).into(ivPaymentTypeIcon);
                    if (data.getState().equals("settled"))
                        GlideProvider.getRequestManager(itemView).load(R.drawable.ic_sent).into(ivPaymentTypeIcon);
                    if (data.getState().equals("declined"))
                        GlideProvider.getRequestManager(itemView).load(R.drawable.ic_rejected).into(ivPaymentTypeIcon);
                }
                if (data.getType().equals(TransferType.AUTHORIZATION)) {
                    if (data.getState().equals("authorized"))
                        GlideProvider.getRequestManager(itemView).load(R.drawable.ic_accept_24).into(ivPaymentTypeIcon);
                    if (data.getState().equals("settled"))
                        GlideProvider.getRequestManager(itemView).load(R.drawable.ic_accept_24).into(ivPaymentTypeIcon);
                    if (data.getState().equals("declined"))
                        GlideProvider.getRequestManager(itemView).load(R.drawable.ic_declined_24).into(ivPaymentTypeIcon);
                }
                if (data.getType().equals(TransferType.TRANSACTION)) {
                    if (data.getState().equals("authorized"))
                        GlideProvider.getRequestManager(itemView).load(R.drawable.ic_accept_24).into(ivPaymentTypeIcon);
                    if (data.getState().equals("settled"))
                        GlideProvider.getRequestManager(itemView).load(R.drawable.ic_accept_24).into(ivPaymentTypeIcon);
                    if (data.getState().equals("declined"))
                        GlideProvider.getRequestManager(itemView).load(R.drawable.ic_declined_24).into(ivPaymentTypeIcon);
                }
            } else {
                if (data.getState().equals("authorized"))
                    GlideProvider.getRequestManager(itemView).load(R.drawable.ic_accept_24).into(ivPaymentTypeIcon);
                if (data.getState().equals("settled"))
                    GlideProvider.getRequestManager(itemView).load(R.drawable.ic_accept_24).into(ivPaymentTypeIcon);
                if (data.getState().equals("declined"))
                    GlideProvider.getRequestManager(itemView).load(R.drawable.ic_declined_24).into(ivPaymentTypeIcon);
            }

                // A transfer in a currency other than the card's is converted with its exchange
                // rate before display; when the card has no currency code, the raw amount is used.
                if (card.getCurrencyCode() != null && !data.getAmount().getCurrencyCode().equals(card.getCurrencyCode())) {
                    BigDecimal convertedAmount = data.getAmount().getAmount().multiply(data.getExchangeRate());
                    Balance balance = new Balance(convertedAmount, card.getCurrencyCode());
                    if (data.getFee() != null && data.getRefundedAmount() != null) {
                        BigDecimal refundAmount = data.getRefundedAmount().getAmount()
                                .multiply(data.getExchangeRate());
                        // With fee and refund both set, the shown value is the absolute converted
                        // amount plus fee minus converted refund; e.g. 10 at rate 0.9 gives 9,
                        // with fee 1 and refund 2 giving 1.8, so 9 + 1 - 1.8 = 8.2, shown as -8.2
                        // for a debit. The fee is added without the exchange rate.
                        balance.setAmount(convertedAmount.abs().add(data.getFee().getAmount()).subtract(refundAmount));
                        if (data.isDebit() && convertedAmount.abs().add(data.getFee().getAmount()).subtract(refundAmount).floatValue() > 0 ) balance.setAmount(balance.getAmount().negate());
                    } else if (data.getRefundedAmount() == null && data.getFee() != null) {
                        // With a fee and no refund, the fee is added to the signed converted
                        // amount, while the debit check uses the absolute value; e.g. 9 plus fee 1
                        // is 10, shown as -10 for a debit. A refund with no fee reaches the last
                        // branch and is not applied.
                        balance.setAmount(balance.getAmount().add(data.getFee().getAmount()));
                        if (data.isDebit() && convertedAmount.abs().add(data.getFee().getAmount()).floatValue() > 0)
                            balance.setAmount(balance.getAmount().negate());
                    } else if (data.isDebit()) balance.setAmount(balance.getAmount().negate());
                    tvPaymentAmount.setBalanceAndRefresh(balance);
                } else {
                    // The same three cases as above, without conversion: e.g. amount 5, fee 1,
                    // refund 2 gives 4, shown as -4 for a debit.
                    BigDecimal amount = data.getAmount().getAmount();
                    Balance balance = new Balance(amount, card.getCurrencyCode());
                    if (data.getFee() != null && data.getRefundedAmount() != null) {
                        BigDecimal refundAmount = data.getRefundedAmount().getAmount();
                        balance.setAmount(amount.abs().add(data.getFee().getAmount()).subtract(refundAmount));
                        if (data.isDebit() && amount.abs().add(data.getFee().getAmount()).subtract(refundAmount).floatValue() > 0) balance.setAmount(balance.getAmount().negate());
                    } else if (data.getRefundedAmount() == null && data.getFee() != null) {
                            balance.setAmount(balance.getAmount().add(data.getFee().getAmount()));
                            if (data.isDebit() && amount.abs().add(data.getFee().getAmount()).floatValue() > 0 )
                                balance.setAmount(balance.getAmount().negate());
                        } else if (data.isDebit()) balance.setAmount(balance.getAmount().negate());
                    tvPaymentAmount.setBalanceAndRefresh(balance);
                }


        }

        private String formatDate(Date date) {
            // The pattern comes from resources, and Locale.US keeps month and day names in English
            // whatever the device locale.
            SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.ui_date_format), Locale.US);
            // Transfers dated today show the today label instead of a formatted date.
            if (DateUtils.isToday(date.getTime())) {
                return context.getString(R.string.today);
            } else {
                return format.format(date);
            }
        }
    }
}
