/*
 * Amount-entry widget that inflates view_payment_amount and pairs an amount field with a currency
 * spinner, three preset buttons and an error line. The currencies map is keyed by display symbol
 * with the code as value. The spinner adapter shows the keys, and picking an entry looks the code
 * up into selectedCurrency and relabels the presets with the symbol. Typed text passes
 * amountFilter, which caps decimals at two, and then AmountValidator, which clears preset
 * highlights and shows or hides the error. getAmount combines the field text and selectedCurrency
 * into a Balance.
 */
package com.zaldetec.whitelabelandroid.view.widget.payment;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.ButtonBarLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldetec.whitelabelandroid.DensityUtils;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.StyleableAttrs;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.util.CurrencySymbols;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.base.BaseTextWatcher;
import com.zaldetec.whitelabelandroid.view.base.TextWatcherListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentAmountView extends FrameLayout {

    @BindView(R.id.sCurrency)
    NDSpinner mSCurrency;
    @BindView(R.id.etAmount)
    AppCompatEditText mEtAmount;
    @BindView(R.id.btnDefault100)
    Button mBtn100;
    @BindView(R.id.btnDefault500)
    Button mBtn500;
    @BindView(R.id.btnDefault1000)
    Button mBtn1000;
    @BindView(R.id.bblHolder)
    ButtonBarLayout mBblHolder;
    @BindView(R.id.tvError)
    TextView mTvError;

    private boolean holderVisible = true;

    /**
     * Starts with EUR only, so the spinner has one entry until a setter changes the map. Because
     * keys are symbols, two codes with the same symbol keep only the one put last.
     */
    private Map<String, String> currencies = new HashMap<String, String>(){{
        put(toSymbol("EUR"), "EUR");
    }};

    private ArrayAdapter<String> adapter;

    public PaymentAmountView(Context context) {
        super(context);
        initView(context, null);
    }

    public PaymentAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PaymentAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public PaymentAmountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Clears the map and then merges, so the result holds only the given codes, with EUR selected
     * when present and the first entry otherwise.
     */
    public PaymentAmountView setCurrencyList(List<String> currencies) {
        this.currencies.clear();
        return setCurrencyListSelected(currencies, "EUR");
    }

    /**
     * Adds to the existing map without clearing it and skips null entries. It then rebuilds the
     * spinner and selects the given code, or the first entry when that code is absent.
     */
    public PaymentAmountView setCurrencyListSelected(List<String> currencies, String selected) {
        for (String currency : currencies) {
            if (currency == null) {
                continue;
            }
            this.currencies.put(toSymbol(currency), currency);
        }
        refreshCurrencySpinner(selected);
        return this;
    }

    /**
     * Replaces the map, then selects EUR or falls back to the first entry.
     */
    public PaymentAmountView setCurrencyArray(String... currencies) {
        this.currencies.clear();
        for (String currency : currencies) {
            this.currencies.put(toSymbol(currency), currency);
        }
        resetCurrencies();
        return this;
    }

    public boolean isEmptyOrZero() {
        String amountStr = mEtAmount.getText().toString();
        return TextUtils.isEmpty(amountStr) || isZeroAmount(amountStr);
    }

    private void deactivatePresets() {
        mBtn100.setActivated(false);
        mBtn500.setActivated(false);
        mBtn1000.setActivated(false);
    }

    /**
     * selectedCurrency becomes null when symbol is not a key of the map. The preset labels take
     * the symbol as a format argument.
     */
    private void applyCurrency(String symbol) {
        selectedCurrency = currencies.get(symbol);
        mBtn100.setText(getContext().getString(R.string._100f, symbol));
        mBtn500.setText(getContext().getString(R.string._500f, symbol));
        mBtn1000.setText(getContext().getString(R.string._1000f, symbol));
    }

    /**
     * Matches only text made solely of '0' and '.', such as "00", "." or "0.0". "0.01" does not
     * match, and neither does empty text, because the pattern needs at least one character.
     */
    public boolean isZeroAmount(String str) {
        return str.matches("^[0.]+$");
    }

    @Override
    public void clearFocus() {
        super.clearFocus();
        mEtAmount.clearFocus();
    }

    public void addAmountWatcher(TextWatcherListener watcher) {
        mEtAmount.addTextChangedListener(watcher);
    }

    public void setOnAmountFocusChangeListener(View.OnFocusChangeListener listener) {
        mEtAmount.setOnFocusChangeListener(listener);
    }

    public void showError(boolean show, CharSequence text) {
        setErrorEnabled(show);
        setError(text);
    }

    public Balance getAmount() {
        String amountStr = mEtAmount.getText().toString();
        // An empty field, or text of only zeros and dots such as ".", yields zero.
        return new Balance(new BigDecimal(isEmptyOrZero() ? "0" : amountStr), selectedCurrency);
    }

    public List<String> getCurrencyCodes() {
        return new ArrayList<>(currencies.values());
    }

    public String getSelectedCurrencySymbol() {
        return CurrencySymbols.getCurrencySymbol(getSelectedCurrency());
    }

    @Override
    public boolean isFocused() {
        return mEtAmount.isFocused();
    }

    /**
     * setText runs AmountValidator, which deactivates every preset, so the tapped button must be
     * activated after it. The caret is then moved to the end of the new text.
     */
    private void applyPreset(View view, String amount) {
        deactivatePresets();
        mEtAmount.setText(amount);
        mEtAmount.setSelection(mEtAmount.length());
        view.setActivated(true);
    }

    /**
     * Holds the code of the chosen currency. It stays EUR until a spinner selection or setBalance
     * changes it.
     */
    private String selectedCurrency = "EUR";

    public String getSelectedCurrency() {
        return selectedCurrency;
    }

    /**
     * Relabels the presets and sets selectedCurrency from the balance's currency, but leaves the
     * spinner position unchanged. Writing the amount triggers AmountValidator.
     */
    public void setBalance(Balance balance) {
        applyCurrency(CurrencySymbols.getCurrencySymbol(balance.getCurrencyCode()));
        mEtAmount.setText(balance.getAmount().toString());
    }

    public void setError(CharSequence error) {
        mTvError.setText(error);
    }

    public void setErrorEnabled(boolean enabled) {
        mTvError.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * Java runs field initializers such as amountFilter and the EUR map before the constructor
     * body, so they exist here. The adapter must be created before resetCurrencies fills it.
     */
    private void initView(Context context, AttributeSet attrs) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_payment_amount, this, true));
        boolean hasError = false;
        String errorTxt = "";
        if (attrs != null) {
            // Indexes 2, 0 and 1 of the styleable array give the holder visibility (default
            // shown), the error flag (default off) and the error text.
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.PaymentAmountView);
            holderVisible = a.getBoolean(2, true);
            hasError = a.getBoolean(0, false);
            errorTxt = a.getString(1);
            a.recycle();
        }
        showError(hasError, errorTxt);

        adapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner_selected);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);

        mBblHolder.setVisibility(holderVisible ? VISIBLE : GONE);

        mSCurrency.setAdapter(adapter);
        // A tap makes the field focusable and shows the keyboard. The final call in initView makes
        // it non-focusable again, so the keyboard appears only after a tap.
        mEtAmount.setOnClickListener(v -> setAmountFocus(context, true));
        // Every selection re-applies the currency and drops the field's focus, which hides the
        // keyboard. NDSpinner also delivers repeats of the same position here.
        mSCurrency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectCurrencyAt(position);
                setAmountFocus(context, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        resetCurrencies();
        ViewUtils.setDebouncedOnClickListener(mBtn100, v -> applyPreset(v, "100"));
        ViewUtils.setDebouncedOnClickListener(mBtn500, v -> applyPreset(v, "500"));
        ViewUtils.setDebouncedOnClickListener(mBtn1000, v -> applyPreset(v, "1000"));
        mEtAmount.addTextChangedListener(new AmountValidator());
        mEtAmount.setFilters(new InputFilter[]{ amountFilter });

        setAmountFocus(context, false);
    }

    /**
     * Runs on every text change, both typing and setText from the presets or setBalance.
     */
    private class AmountValidator extends BaseTextWatcher {

        private void clearError() {
            setErrorEnabled(false);
        }

        private void showInvalidError() {
            showError(true, getContext().getString(R.string.enter_valid_amount));
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            deactivatePresets();

            Float amount;
            try {
                amount = Float.valueOf(s.toString());
            } catch (NumberFormatException e) {
                showInvalidError();
                return;
            }

            if (!TextUtils.isEmpty(s.toString()) && amount <= 0.0f) {
                showInvalidError();
            } else {
                clearError();
            }
        }
    }

    /**
     * With visible false the field cannot take focus, so requestFocus in toggleKeyboard fails and
     * the keyboard hides. With true the field takes focus and the keyboard shows.
     */
    private void setAmountFocus(Context context, boolean visible) {
        setFocusEnabled(mEtAmount, visible);
        toggleKeyboard(mEtAmount, context);
    }

    public void toggleKeyboard(View v, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (v.requestFocus()) {
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public void setFocusEnabled(View v, boolean focusable) {
        v.setFocusable(focusable);
        v.setFocusableInTouchMode(focusable);
        v.requestFocus();
    }

    private void resetCurrencies() {
        refreshCurrencySpinner("EUR");
    }

    private void selectCurrencyAt(int position) {
        applyCurrency(adapter.getItem(position));
    }

    /**
     * Adapter positions follow currencies.keySet() and the codes list follows currencies.values().
     * Both views of one HashMap iterate in the same order, so index i names the same entry in
     * each.
     */
    private void refreshCurrencySpinner(String selected) {
        adapter.clear();
        adapter.addAll(currencies.keySet());
        adapter.notifyDataSetChanged();
        // The spinner is enabled only with two or more currencies, and only then is padding set:
        // 25 on the right and 8 elsewhere, after DensityUtils.pxToDp.
        boolean enabled = currencies.size() > 1;
        mSCurrency.setEnabled(enabled);
        if (enabled) {
            int arrowPadding = DensityUtils.pxToDp(getContext(), 25);
            int sidePadding = DensityUtils.pxToDp(getContext(), 8);
            mSCurrency.setPadding(sidePadding, sidePadding, arrowPadding, sidePadding);
        }
        // With an empty map selectedCurrency keeps its previous value.
        if (currencies.keySet().isEmpty()) {
            return;
        }
        final List<String> codes = new ArrayList<>(currencies.values());
        for (int i = 0; i < codes.size(); i++) {
            if (codes.get(i).equals(selected)) {
                // Calling selectCurrencyAt directly means selectedCurrency and the labels are
                // current when this method returns, without relying on the listener.
                mSCurrency.setSelection(i);
                selectCurrencyAt(i);
                return;
            }
        }
        // Falls back to the first entry when the requested code is absent, moving the spinner to
        // it as well.
        mSCurrency.setSelection(0);
        selectCurrencyAt(0);
    }

    private String toSymbol(String currency) {
        return CurrencySymbols.getCurrencySymbol(currency);
    }

    /**
     * Returning null keeps the source and returning "" drops it. Without a dot in dest everything
     * passes, a second "." is dropped, and edits at or before the dot pass. Otherwise the free
     * slots are 2 minus the current decimals. For example, with dest "12.3" and "45" typed at the
     * end there is 1 slot, so "4" is kept and the field reads "12.34".
     */
    private InputFilter amountFilter = (source, start, end, dest, dstart, dend) -> {
        final String destStr = dest.toString();
        final int dotIndex = destStr.indexOf(".");
        if (!destStr.contains(".")) {
            return null;
        }
        if (source.equals(".")) {
            return "";
        }
        if (dstart <= dotIndex) {
            return null;
        }
        int currentDecimals = dest.length() - (dotIndex + 1);
        if (currentDecimals >= 2) {
            return "";
        }
        int newDecimals = 2 - currentDecimals;
        return source.length() > newDecimals ? source.subSequence(0, newDecimals) : source;
    };
}
