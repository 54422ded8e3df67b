/*
 * Shows an account's payments with later createTime first and groups them by day, showing a date
 * header only on the first row of each day. The constructor's comparator parses both createTime
 * values on every comparison. Identity is decided by id and content by equals. onBindViewHolder
 * passes the row above to bindPayment so it can hide the header for a repeated day. The sign of
 * the amount sets both the amount color and the icon.
 */
package com.zaldetec.whitelabelandroid.view.ui.accountdetail;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.core.GlideProvider;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.util.TextFormatter;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.view.base.BaseListAdapter;
import com.zaldetec.whitelabelandroid.view.base.BaseRecyclerAdapter;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

@ScopeVersion(R.layout.item_account_transfer)
public class AccountPaymentsAdapter extends BaseListAdapter<AccountPayment, AccountPaymentsAdapter.AccountPaymentViewHolder> {

    AccountPaymentsAdapter(Context context) {
        // Arguments are reversed in the compare, so a payment created later sorts ahead of an
        // earlier one.
        setComparator((o1, o2) -> {
            Date date1 = TextFormatter.parseIncomingDate(context, o1.createTime);
            Date date2 = TextFormatter.parseIncomingDate(context, o2.createTime);
            return date2.compareTo(date1);
        });
    }

    @Override
    public boolean areItemsTheSame(AccountPayment oldItem, AccountPayment newItem) {
        return oldItem.id.equals(newItem.id);
    }

    @Override
    public AccountPaymentViewHolder createItemViewHolder(View view, int viewType) {
        return new AccountPaymentViewHolder(view);
    }

    @Override
    public boolean areContentsTheSame(AccountPayment oldItem, AccountPayment newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public void onBindViewHolder(AccountPaymentViewHolder holder, int position) {
        // Row 0 has no row above, so its date header is always shown.
        holder.bindPayment(getItem(position), position > 0 ? getItem(position - 1) : null);
    }

    public static class AccountPaymentViewHolder extends BaseRecyclerAdapter.BaseViewHolder<AccountPayment> {
        @BindView(R.id.tvDateIdentifier)
        TextView tvDateIdentifier;
        @BindView(R.id.ivPaymentTypeIcon)
        ImageView ivPaymentTypeIcon;
        @BindView(R.id.tvPaymentNarrative)
        TextView tvPaymentNarrative;
        @BindView(R.id.tvPaymentAmount)
        CurrencyTextView tvPaymentAmount;

        private Context context;

        public AccountPaymentViewHolder(View view) {
            super(view);
            context = view.getContext();
        }


        public void bindPayment(AccountPayment item, AccountPayment previous) {
            // Any exception while parsing or formatting the date is printed, and the rest of the
            // row still binds.
            try {
                Date date = TextFormatter.parseIncomingDate(context, item.createTime);
                // Reset on every bind because a recycled holder may still have the header hidden
                // from an earlier row.
                tvDateIdentifier.setVisibility(View.VISIBLE);
                if (previous != null) {
                    // With rows sorted latest first, a row on the same day as the row above hides
                    // its header, so only the first row of each day keeps one.
                    if (TextFormatter.isSameDay(date, TextFormatter.parseIncomingDate(context, previous.createTime))) {
                        tvDateIdentifier.setVisibility(View.GONE);
                    }
                }

                String dateText = formatDate(date);
                tvDateIdentifier.setText(dateText);
                tvDateIdentifier.setOnClickListener(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvPaymentNarrative.setText(item.narrative);
            // A negative amount is red and zero or above is green; the icon below applies the same
            // sign test using the float value.
            tvPaymentAmount.setTextColor(ContextCompat.getColor(context, item.amount.getAmount().doubleValue() < 0d ? R.color.red : R.color.green));
            GlideProvider.getRequestManager(itemView)
                    .load(item.amount.getAmount()
                            .floatValue() < 0 ? R.drawable.ic_outcome_24dp : R.drawable.ic_income_24dp)
                    .into(ivPaymentTypeIcon);
            tvPaymentAmount.setBalance(item.amount);
        }

        private String formatDate(Date date) {
            // A new US-locale formatter is built on each call; a payment from today shows the
            // "today" string instead of a formatted date.
            SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.ui_date_format), Locale.US);
            return DateUtils.isToday(date.getTime()) ? context.getString(R.string.today) : dateFormat.format(date);
        }

        @Override
        public void bind(AccountPayment payment, int position) {

        }
    }
}
