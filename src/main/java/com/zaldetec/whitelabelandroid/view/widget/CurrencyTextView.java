package com.zaldetec.whitelabelandroid.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;
import com.zaldetec.whitelabelandroid.util.TextFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Text view that shows a {@link Balance} as currency symbol and amount, for example "€1,234.50".
 * Plain text can still be set on it, for instance an error in place of the balance.
 */
public class CurrencyTextView extends AppCompatTextView {

    private Balance balance;
    private Disposable cardBalanceRequest;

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

    /**
     * Shows an activated card's current balance once the bank answers (the card rows of the cards
     * tab and the card picker). A recycled view drops the request of its previous card; an empty
     * answer keeps the balance shown.
     */
    public void loadCardBalance(CardUseCase balanceService, Card card) {
        // Dropped first, even when no new request follows, so a reused view never receives the
        // balance of its previous card.
        disposeCardBalanceRequest();
        // Only activated cards with an id are asked. An activation value of null counts as not
        // activated.
        if (balanceService == null || card.getId() == null || !Boolean.TRUE.equals(card.isActivated())) {
            return;
        }
        // A failed request is only logged, and the balance already shown stays.
        cardBalanceRequest = balanceService.getCardBalanceState(card.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(balance -> {
                    if (balance.isPresent()) {
                        setBalance(balance.get());
                    }
                }, Timber::e);
    }

    private void disposeCardBalanceRequest() {
        if (cardBalanceRequest != null) {
            cardBalanceRequest.dispose();
            cardBalanceRequest = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pending request before detaching, so no answer is applied to a view that has
        // left the window.
        disposeCardBalanceRequest();
        super.onDetachedFromWindow();
    }
}
