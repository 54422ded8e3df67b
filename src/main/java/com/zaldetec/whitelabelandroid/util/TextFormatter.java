/*
 * Turns app data into display text. Balances become currency-prefixed amounts styled as
 * Spannables, and dates are parsed and formatted in Locale.US using patterns held in resources.
 * Funding instructions and payment details become labelled multi-line strings, and chosen
 * substrings can be bolded, coloured or made clickable. The only shared state is amountFormat;
 * every other method works from its arguments alone, and formatBalance delegates to
 * formatBalanceStyled with every style option off.
 */
package com.zaldetec.whitelabelandroid.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.pojo.instructions.BankFundingInstruction;
import com.zaldetec.whitelabelandroid.data.pojo.instructions.FundingInstruction;
import com.zaldetec.whitelabelandroid.data.pojo.ui.TitleDescription;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TextFormatter {

  /**
   * Uses a dot for decimals and a comma for grouping whatever the default locale, with three
   * decimal places: 1234.5 becomes 1,234.500.
   */
  public static final DecimalFormat amountFormat;

  static {
    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
    symbols.setDecimalSeparator('.');
    symbols.setGroupingSeparator(',');
    amountFormat = new DecimalFormat("#,##0.000", symbols);
  }

  /**
   * With format UNFORMATTED and bigAmount false, both style spans are NORMAL and no size span is
   * added.
   */
  public static Spannable formatBalance(Balance balance) {
    return formatBalanceStyled(balance, 0, false, false,false, UNFORMATTED, 0);
  }

  /**
   * Falls back to the current time when the text is blank or does not parse.
   */
  public static Date parseIncomingDate(Context context, String str) {
    return parseDate(context, str, R.string.incoming_date_format);
  }

  public static String formatAmount(float a) {
    // Locale.US with two decimals and comma grouping: 1234.567f becomes 1,234.57.
    return String.format(Locale.US,"%,.2f",a) ;
  }

  /**
   * Any non-zero format bolds the whole-number part, and only FORMATTED_CENTS also bolds the
   * cents.
   */
  private static final int UNFORMATTED = 0;
  private static final int FORMATTED_CENTS = 2;

  public static Spannable formatBalanceStyled(Balance balance, float smallSize,
        boolean addSpaces, boolean plusPrefixForPositive,
        boolean bigAmount,
        int format,
        float factor) {

    // A null balance yields empty text, and a balance with no currency code yields the amount's
    // toString with no styling.
    if (balance == null) {
      return new SpannableString("");
    }

    if (TextUtils.isEmpty(balance.getCurrencyCode())) {
      return new SpannableString(balance.getAmount().toString());
    }

    String savedCurrencyCode = balance.getCurrencyCode();
    // The looked-up symbol is preferred, and the raw code is used when the lookup gives nothing.
    String currencySymbol = CurrencySymbols.getCurrencySymbol(savedCurrencyCode);

    String currencyCode;
    if (TextUtils.isEmpty(currencySymbol)) {
      currencyCode = savedCurrencyCode;
    } else {
      currencyCode = currencySymbol;
    }

    // Formats the absolute value and adds the sign separately. For -1234.5 with addSpaces and
    // currency text C, the result is "- C 1,234.50".
    String amountStr = formatAmount(balance.getAmount().abs().floatValue());
    StringBuilder sb = new StringBuilder();
    // Zero counts as non-negative, so it gets "+ " when plusPrefixForPositive is set.
    if ( balance.getAmount().floatValue() < 0) {
      sb.append("-");
      sb.append(" ");
    } else {
      if (plusPrefixForPositive) {
        sb.append("+");
        sb.append(" ");
      }
    }
    sb.append(currencyCode);
    if (addSpaces) {
      sb.append(" ");
    }
    sb.append(amountStr);
    String str = sb.toString();
    // The spans below split at the first dot in the assembled string.
    int beginOfCents = str.indexOf(".");

    Spannable balanceStyled = new SpannableString(str);

    // any formatting bolds the whole part, only FORMATTED_CENTS bolds the cents too
    int dollarsFormat = format != UNFORMATTED ? Typeface.BOLD : Typeface.NORMAL;
    int centsFormat = format == FORMATTED_CENTS ? Typeface.BOLD : Typeface.NORMAL;

    if (bigAmount) {
      // The size applies from the dot to the end and is truncated to whole pixels: smallSize 14
      // with factor 1.5 gives 21.
      balanceStyled.setSpan(new AbsoluteSizeSpan((int) (smallSize * factor)), beginOfCents,
              str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    // The whole-part style covers the sign, the currency and the digits before the dot.
    balanceStyled.setSpan(new StyleSpan(dollarsFormat), 0, beginOfCents, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    balanceStyled.setSpan(new StyleSpan(centsFormat), beginOfCents, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return balanceStyled;
  }

  /**
   * Blank or unparseable text returns the current time, so callers cannot tell it apart from a
   * real date of now.
   */
  public static Date parseDate(Context context, String str, int formatResId) {
    if (str == null || str.trim().isEmpty()) {
      return new Date();
    }
    SimpleDateFormat parser = new SimpleDateFormat(context.getString(formatResId), Locale.US);

    try {
      return parser.parse(str);
    } catch (ParseException e1) {
      e1.printStackTrace();
      return new Date();
    }
  }

  /**
   * Both dates are read in the default Calendar time zone and compared by year, month and day of
   * month.
   */
  public static boolean isSameDay(Date date1, Date date2) {
    if (date1 == null || date2 == null) {
      throw new IllegalArgumentException("The dates must not be null");
    }
    Calendar cal1 = Calendar.getInstance();
    cal1.setTime(date1);
    Calendar cal2 = Calendar.getInstance();
    cal2.setTime(date2);
    return isSameCalendarDay(cal1, cal2);
  }

  private static boolean isSameCalendarDay(Calendar cal1, Calendar cal2) {
    if (cal1 == null || cal2 == null) {
      throw new IllegalArgumentException("The dates must not be null");
    }
    return ((cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)) &&
            cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH));
  }

  /**
   * Only bank instructions are supported; any other type, including null, throws
   * IllegalArgumentException.
   */
  public static String formatFundingInstruction(FundingInstruction instruction, Resources r) {

    if (instruction instanceof BankFundingInstruction) {
      return formatBankInstruction((BankFundingInstruction) instruction, r);
    } else {
      throw new IllegalArgumentException("No other models yet implemented for formatting");
    }
  }

  private static String formatBankInstruction(BankFundingInstruction instruction, Resources r) {
    // Produces five "label: value" lines with no trailing newline; null fields appear as the text
    // "null".
    return r.getString(R.string.currency) + ": " + instruction.currencyCode + "\n"
            + r.getString(R.string.bank) + ": " + instruction.bankName + "\n"
            + r.getString(R.string.iban) + ": " + instruction.iban + "\n"
            + r.getString(R.string.swift_bic) + ": " + instruction.swiftId + "\n"
            + r.getString(R.string.beneficiary_name) + ": " + instruction.beneficiaryName;
  }

  /**
   * A null amount prints as empty, and details must not be null. Every line, the last one
   * included, ends with a newline.
   */
  public static String formatPaymentDetails(Context r, String _amount, List<TitleDescription> details) {
    String amount = _amount == null ? "" : _amount;
    StringBuilder sb = new StringBuilder();

    sb.append(r.getString(R.string.payment_amount)).append(": ").append(amount).append("\n");
    for (TitleDescription d : details) {
      sb.append(d.title).append(": ").append(d.value).append("\n");
    }
    return sb.toString();
  }

  public static String formatDate(Context context, Date date, int formatId) {
    // The date is formatted in the default time zone.
    return new SimpleDateFormat(context.getString(formatId), Locale.US).format(date);
  }

  @SuppressLint("DefaultLocale")
  public static String formatDuration(long millis) {

    // Keeps only the minutes within the hour and the seconds within the minute, so hours are
    // dropped: 3,725,000 ms is 1 h 2 min 5 s and gives "02:05".
    return String.format("%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millis) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
            TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
    );
  }

  @SuppressLint("SimpleDateFormat")
  public static long millisUntil(String date) {
    // The text is read as day.month.year with a 24-hour time in UTC.
    SimpleDateFormat str = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    try {
      str.setTimeZone(TimeZone.getTimeZone("UTC"));
      Date d = str.parse(date);
      // The result is negative when the moment has already passed.
      return d.getTime() - Calendar.getInstance().getTimeInMillis();
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // Unparseable text gives 0, the same as a moment equal to now.
    return 0;
  }

  public static int getCardIcon(Card card) {
    // Type ids 1 and 2 get their own logo drawables, and any other id gets the generic gray card
    // icon.
    switch (card.getCardTypeId()) {
      case 1: {
        return R.drawable.ic_mastercard_logo_32dp;
      }
      case 2: {
        return R.drawable.ic_logo_visa;
      }
      default: return R.drawable.ic_credit_card_gray_24dp;
    }
  }

  public static SpannableStringBuilder highlightWithLink(String full, String part,
                                                         int color, ClickableSpan link) {

    SpannableStringBuilder spannableStringBuilder =
            new SpannableStringBuilder(full);
    // Only the first occurrence of part is styled, and part must occur in full.
    int start = full.indexOf(part);
    int end = full.indexOf(part) + String.valueOf(part).length();
    spannableStringBuilder.setSpan(new ForegroundColorSpan(color),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The link span starts inclusive, so text inserted at its start joins the link, while the
    // colour span does not grow.
    spannableStringBuilder.setSpan(link,
            start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    return spannableStringBuilder;
  }

  public static SpannableStringBuilder boldSubstring(String full, String part) {

    SpannableStringBuilder spannableStringBuilder =
            new SpannableStringBuilder(full);
    // Only the first occurrence of part is bolded, and part must occur in full.
    int start = full.indexOf(part);
    int end = full.indexOf(part) + String.valueOf(part).length();
    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannableStringBuilder;
  }

  public static ClickableSpan createLinkSpan(Context context, String url) {
    // The span captures context and url, so it keeps that context alive for as long as the text
    // holds it.
    return new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        IntentUtils.openLink(context, url);
      }
    };
  }

  public static SpannableString boldPlaceholders(Context context, int format_resId, String str1, String str2) {
    String statement = context.getString(format_resId, str1, str2);
    SpannableString ss = new SpannableString(statement);

    // indexOf finds each string's first appearance anywhere in the formatted text, which may be
    // inside the template's own words rather than at the placeholder.
    int startBalanceIndex = statement.indexOf(str1);
    int endBalanceIndex = startBalanceIndex + str1.length();
    int startTransactionsIndex = statement.indexOf(str2);
    int endTransactionsIndex = startTransactionsIndex + str2.length();

    ss.setSpan(new StyleSpan(Typeface.BOLD), startBalanceIndex,
            endBalanceIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ss.setSpan(new StyleSpan(Typeface.BOLD), startTransactionsIndex,
            endTransactionsIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return ss;
  }

}
