/*
 * Displays one account payment. The amount and creation time come straight from the payment
 * parcelled into the launch intent, while the presenter fetches the detailed record and hands it
 * back through showPayment. Until that record arrives, the content holder stays invisible under a
 * refreshing swipe layout. showPayment then reveals it and fills the counterparty, description,
 * fee and rate rows, hiding each row whose data is empty. Tapping the details row sends the stored
 * detail record to the presenter, which maps it to title and value pairs and returns them through
 * shareDetails to open the listing screen.
 */
package com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail;

import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.payments.DetailAccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.ui.TitleDescription;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.TextFormatter;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;
import com.zaldetec.whitelabelandroid.view.widget.IconTextChevronView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Shows details of payment.
 *
 */
@ScopeVersion(R.layout.activity_payment_details)
@FragmentScope
@PresenterBinding(PaymentDetailPresenter.class)
public class PaymentDetailActivity extends AbsToolbarActivity<PaymentDetailPresenter>
    implements PaymentDetailPresenter.PaymentDetailView {
  @BindView(R.id.tvTime)
  TextView mTvTime;
  
  @BindView(R.id.ctvPaymentAmount)
  CurrencyTextView mCtvPaymentAmount;
  
  @BindView(R.id.tvRate)
  TextView mTvRate;
  
  @BindView(R.id.tvFee)
  TextView mTvFee;
  
  @BindView(R.id.tvToLabel)
  TextView mTvToLabel;
  
  @BindView(R.id.tvTo)
  TextView mTvTo;
  
  @BindView(R.id.tvDescriptionLabel)
  TextView mTvDescriptionLabel;
  
  @BindView(R.id.tvDescription)
  TextView mTvDescription;
  
  /**
   * Clicking this row passes the loaded detail record to the presenter through the listener set in
   * onCreate.
   */
  @BindView(R.id.povDetails)
  IconTextChevronView mPovDetails;
  
  @BindView(R.id.clDetailsHolder)
  ConstraintLayout mClDetailsHolder;
  
  /**
   * Used only as a loading spinner: showLoading enables it and starts refreshing, and showPayment
   * disables it so it cannot be pulled again.
   */
  @BindView(R.id.srlDetailsHolder)
  SwipeRefreshLayout mSrlDetailsHolder;
  /**
   * The last detail record given to showPayment; it is null until the first load finishes, and it
   * is the value the details click forwards.
   */
  private DetailAccountPayment payment;
  
  private void showAmount(Balance amount) {
    // Green for incoming, red otherwise; the sign is read from the intent payment's amount, not
    // from the argument.
    mCtvPaymentAmount.setTextColor(getResources().getColor(isIncoming() ? R.color.green : R.color.red));
    mCtvPaymentAmount.setBalanceAndRefresh(amount);
  }
  
  /**
   * Incoming means strictly positive, so an amount of 0 counts as outgoing: it is shown in red
   * with the "to" label.
   */
  private boolean isIncoming() {
    return getAccountPayment().amount.getAmount().compareTo(BigDecimal.ZERO) > 0;
  }
  
  @Override
  public void showPayment(DetailAccountPayment detailPayment) {
    payment = detailPayment;
    // Disabling it stops pull-to-refresh once data is shown; the presenter starts loading only
    // when the view attaches.
    mSrlDetailsHolder.setEnabled(false);
    mSrlDetailsHolder.setRefreshing(false);
    mClDetailsHolder.setVisibility(View.VISIBLE);
    String paymentTo = detailPayment.partnerName;
    String paymentDescription = detailPayment.description;
    Balance fee = detailPayment.fee;
    BigDecimal rate = detailPayment.rate;
    Balance originalAmount = detailPayment.amount;
    String currencyCode = detailPayment.partnerCurrencyCode;
    
    // The label and the value are hidden together so an empty partner name leaves no label behind;
    // the label reads "from" or "to" depending on the payment's sign.
    if (TextUtils.isEmpty(paymentTo)) {
      mTvToLabel.setVisibility(View.GONE);
      mTvTo.setVisibility(View.GONE);
    } else {
      mTvToLabel.setVisibility(View.VISIBLE);
      mTvTo.setVisibility(View.VISIBLE);
      mTvToLabel.setText(isIncoming() ? R.string.from : R.string.to);
      mTvTo.setText(paymentTo);
    }
    
    if (TextUtils.isEmpty(paymentDescription)) {
      mTvDescription.setVisibility(View.GONE);
    } else {
      mTvDescription.setVisibility(View.VISIBLE);
      mTvDescription.setText(paymentDescription);
    }
    
    // A null fee hides the row; otherwise the formatted balance is placed into the fee_s format
    // string.
    if (fee == null) {
      mTvFee.setVisibility(View.GONE);
    } else {
      mTvFee.setVisibility(View.VISIBLE);
      Spannable formatted = TextFormatter.formatBalance(fee);
      mTvFee.setText(getString(R.string.fee_s, formatted));
    }
    
    // A zero rate is excluded because BigDecimal.divide would throw ArithmeticException; a missing
    // rate or amount also hides the row.
    if ((rate == null || rate.compareTo(BigDecimal.ZERO) == 0) || originalAmount == null) {
      mTvRate.setVisibility(View.GONE);
    } else {
      // The result keeps the dividend's scale, rounded half up: 150.00 at rate 1.5 gives 100.00,
      // and 100.00 at rate 3 gives 33.33.
      BigDecimal calcAmount = originalAmount.getAmount().divide(rate, RoundingMode.HALF_UP);
      Balance calculated = new Balance();
      // The converted amount is labelled with the partner currency, and the rate itself is printed
      // with the shared amountFormat.
      calculated.setCurrencyCode(currencyCode);
      calculated.setAmount(calcAmount);
      String format = TextFormatter.amountFormat.format(rate);
      Spannable formattedAmount = TextFormatter.formatBalance(calculated);
      mTvRate.setText(getString(R.string.s__rate_s, formattedAmount, format));
    }
  }
  
  @Override
  public void showLoading() {
    mSrlDetailsHolder.setEnabled(true);
    mSrlDetailsHolder.setRefreshing(true);
    mClDetailsHolder.setVisibility(View.INVISIBLE);
  }
  
  @Override
  public String getAccountNumber() {
    // Null when the extra was not supplied, in which case the presenter makes no request.
    return getIntent().getStringExtra("account_number");
  }
  
  @Override
  public void shareDetails(List<TitleDescription> details) {
    // Uses the amount text as currently rendered, so the listing carries the same formatting the
    // user sees.
    ActivityNavigator.startPaymentListing(this, mCtvPaymentAmount.getText().toString(), details);
  }
  
  @Override
  public AccountPayment getAccountPayment() {
    return getIntent().getParcelableExtra("account_payment");
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Amount and time are shown from the intent payment at once, before the detail request
    // completes; if there is no intent payment, both stay empty.
    AccountPayment accountPayment = getAccountPayment();
    if (accountPayment != null) {
      showAmount(accountPayment.amount);
      showCreateTime(accountPayment);
    }
  
    // The lambda reads the field at click time, so it forwards whatever showPayment last stored,
    // or null before the first load.
    ViewUtils.setDebouncedClickListener(mPovDetails, () -> getPresenter().onPaymentLoaded(payment));
  }
  
  private void showCreateTime(AccountPayment paymentCreatedDate) {
    // The raw createTime string is parsed first and then rendered with the
    // date_format_with_separator pattern.
    String date = TextFormatter.formatDate(this,
        TextFormatter.parseIncomingDate(this, paymentCreatedDate.createTime),
        R.string.date_format_with_separator);
    mTvTime.setText(date);
  }
}
