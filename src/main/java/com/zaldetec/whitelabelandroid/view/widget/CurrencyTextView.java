package com.zaldetec.whitelabelandroid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.util.TextFormatter;

/**
 * Text view that shows a {@link Balance} as currency symbol and amount, for example "€1,234.50".
 * Plain text can still be set on it, for instance an error in place of the balance.
 */
public class CurrencyTextView extends AppCompatTextView {

    private Balance balance;

    public CurrencyTextView(Context context) {
        super(context);
    }

    public CurrencyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrencyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Keeps the balance and shows it formatted; a null balance shows an empty text.
     */
    public void setBalance(Balance balance) {
        this.balance = balance;
        setText(TextFormatter.formatBalance(balance));
    }

    /**
     * Shows the balance and redraws at once, for views whose size or colour changes with it.
     */
    public void setBalanceAndRefresh(Balance balance) {
        setBalance(balance);
        requestLayout();
        invalidate();
    }
}
