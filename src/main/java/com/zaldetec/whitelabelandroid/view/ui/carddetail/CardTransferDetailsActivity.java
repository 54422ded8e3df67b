package com.zaldetec.whitelabelandroid.view.ui.carddetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.TextFormatter;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Details of one card transaction, all read from the extras "card" and "transfer"; each row is
 * hidden with its label and divider when the transfer has no value for it.
 */
@ScopeVersion(R.layout.activity_card_transfer_details)
@FragmentScope
public class CardTransferDetailsActivity extends AbsToolbarActivity {

    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.fee)
    TextView fee;
    @BindView(R.id.feeDescLabel)
    TextView feeDescLabel;
    @BindView(R.id.feeDesc)
    CurrencyTextView feeDesc;
    @BindView(R.id.feeDescDivider)
    View feeDescDivider;
    @BindView(R.id.transactionAmountLabel)
    TextView transactionAmountLabel;
    @BindView(R.id.transactionAmount)
    CurrencyTextView transactionAmount;
    @BindView(R.id.transactionAmountDivider)
    View transactionAmountDivider;
    @BindView(R.id.curExchRateLabel)
    TextView curExchRateLabel;
    @BindView(R.id.curExchRate)
    TextView curExchRate;
    @BindView(R.id.curExchRateDivider)
    View curExchRateDivider;
    @BindView(R.id.amAfterExchLabel)
    TextView amAfterExchLabel;
    @BindView(R.id.amAfterExch)
    CurrencyTextView amAfterExch;
    @BindView(R.id.amAfterExchDivider)
    View amAfterExchDivider;
    @BindView(R.id.partialRefundAmountLabel)
    TextView partialRefundAmountLabel;
    @BindView(R.id.partialRefundAmount)
    CurrencyTextView partialRefundAmount;
    @BindView(R.id.partialRefundAmountDivider)
    View partialRefundAmountDivider;
    @BindView(R.id.totalLabel)
    TextView totalLabel;
    @BindView(R.id.total)
    CurrencyTextView total;
    @BindView(R.id.totalDivider)
    View totalDivider;
    @BindView(R.id.creationDateLabel)
    TextView creationDateLabel;
    @BindView(R.id.creationDate)
    TextView creationDate;
    @BindView(R.id.creationDateDivider)
    View creationDateDivider;
    @BindView(R.id.processingDateLabel)
    TextView processingDateLabel;
    @BindView(R.id.processingDate)
    TextView processingDate;
    @BindView(R.id.processingDateDivider)
    View processingDateDivider;
    @BindView(R.id.referenceLabel)
    TextView referenceLabel;
    @BindView(R.id.reference)
    TextView reference;
    @BindView(R.id.referenceDivider)
    View referenceDivider;
    @BindView(R.id.merchantLabel)
    TextView merchantLabel;
    @BindView(R.id.merchant)
    TextView merchant;
    @BindView(R.id.merchantDivider)
    View merchantDivider;
    @BindView(R.id.terminalLabel)
    TextView terminalLabel;
    @BindView(R.id.terminal)
    TextView terminal;
    @BindView(R.id.terminalDivider)
    View terminalDivider;
    @BindView(R.id.authorizationLabel)
    TextView authorizationLabel;
    @BindView(R.id.authorization)
    TextView authorization;
    @BindView(R.id.authorizationDivider)
    View authorizationDivider;
    @BindView(R.id.merchantCategoryLabel)
    TextView merchantCategoryLabel;
    @BindView(R.id.merchantCategory)
    TextView merchantCategory;
    @BindView(R.id.merchantCategoryDivider)
    View merchantCategoryDivider;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.amount)
    CurrencyTextView amount;
    @BindView(R.id.rejectReason)
    TextView rejectReason;
    @BindView(R.id.rejectCard)
    CardView reject;
    @BindView(R.id.progressCard)
    CardView progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.transaction_details);

        Card card = getIntent().getParcelableExtra("card");
        CardTransfer transfer = getIntent().getParcelableExtra("transfer");

        // The same fallback chain as the list row: narrative, acceptor, merchant category.
        if (transfer.getNarrative() != null) {
            desc.setText(transfer.getNarrative());
        } else if (transfer.getCardAcceptorNameAndLocation() != null) {
            desc.setText(transfer.getCardAcceptorNameAndLocation());
        } else if (transfer.getMcc() != null) {
            desc.setText(transfer.getMcc().getDescription());
        }

        Date created = TextFormatter.parseIncomingDate(this, transfer.getCreateDateTime());
        String createdText = TextFormatter.formatDate(this, created, R.string.date_format_with_separator);
        date.setText(createdText);

        Balance transferAmount = transfer.getAmount();
        boolean converted = card.getCurrencyCode() != null && transferAmount != null
                && !transferAmount.getCurrencyCode().equals(card.getCurrencyCode())
                && transfer.getExchangeRate() != null;
        BigDecimal cardAmount = transferAmount == null ? null
                : converted ? transferAmount.getAmount().multiply(transfer.getExchangeRate()) : transferAmount.getAmount();
        BigDecimal refund = transfer.getRefundedAmount() == null ? null
                : converted ? transfer.getRefundedAmount().getAmount().multiply(transfer.getExchangeRate())
                : transfer.getRefundedAmount().getAmount();

        // Total in the card currency: |amount| + fee - refund, negative for a debit that still
        // costs something, as in the list.
        if (cardAmount != null) {
            BigDecimal net = cardAmount.abs();
            if (transfer.getFee() != null) net = net.add(transfer.getFee().getAmount());
            if (refund != null) net = net.subtract(refund);
            if (Boolean.TRUE.equals(transfer.isDebit()) && net.signum() > 0) net = net.negate();
            Balance totalBalance = new Balance(net, card.getCurrencyCode());
            amount.setBalanceAndRefresh(totalBalance);
            total.setBalanceAndRefresh(totalBalance);
        } else {
            showRow(false, totalLabel, total, totalDivider);
        }

        showRow(transferAmount != null, transactionAmountLabel, transactionAmount, transactionAmountDivider);
        if (transferAmount != null) transactionAmount.setBalanceAndRefresh(transferAmount);

        showRow(converted, curExchRateLabel, curExchRate, curExchRateDivider);
        showRow(converted, amAfterExchLabel, amAfterExch, amAfterExchDivider);
        rate.setVisibility(converted ? View.VISIBLE : View.GONE);
        if (converted) {
            curExchRate.setText(transfer.getExchangeRate().toPlainString());
            rate.setText(getString(R.string.s__rate_s, transferAmount.getCurrencyCode(),
                    transfer.getExchangeRate().toPlainString()));
            amAfterExch.setBalanceAndRefresh(new Balance(cardAmount, card.getCurrencyCode()));
        }

        showRow(transfer.getFee() != null, feeDescLabel, feeDesc, feeDescDivider);
        fee.setVisibility(transfer.getFee() != null ? View.VISIBLE : View.GONE);
        if (transfer.getFee() != null) {
            feeDesc.setBalanceAndRefresh(transfer.getFee());
            fee.setText(getString(R.string.fee_s, TextFormatter.formatBalance(transfer.getFee())));
        }

        showRow(refund != null, partialRefundAmountLabel, partialRefundAmount, partialRefundAmountDivider);
        if (refund != null) partialRefundAmount.setBalanceAndRefresh(new Balance(refund, card.getCurrencyCode()));

        showText(createdText, creationDateLabel, creationDate, creationDateDivider);
        showText(transfer.getSettlementDate(), processingDateLabel, processingDate, processingDateDivider);
        showText(transfer.getReference(), referenceLabel, reference, referenceDivider);
        showText(transfer.getCardAcceptorNameAndLocation(), merchantLabel, merchant, merchantDivider);
        showText(transfer.getCardAcceptorTerminalId(), terminalLabel, terminal, terminalDivider);
        showText(transfer.getAuthorizationCode(), authorizationLabel, authorization, authorizationDivider);
        showText(transfer.getMcc() == null ? null : transfer.getMcc().getDescription(),
                merchantCategoryLabel, merchantCategory, merchantCategoryDivider);

        // A declined transfer shows the reject card with its reason; an authorized one is still
        // in progress.
        reject.setVisibility(CardTransfer.STATE_DECLINED.equals(transfer.getState()) ? View.VISIBLE : View.GONE);
        rejectReason.setText(transfer.getRejectReason());
        progress.setVisibility(CardTransfer.STATE_AUTHORIZED.equals(transfer.getState()) ? View.VISIBLE : View.GONE);
    }

    private void showText(String text, TextView label, TextView value, View divider) {
        showRow(text != null, label, value, divider);
        value.setText(text);
    }

    private void showRow(boolean visible, View label, View value, View divider) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        label.setVisibility(visibility);
        value.setVisibility(visibility);
        divider.setVisibility(visibility);
    }
}
