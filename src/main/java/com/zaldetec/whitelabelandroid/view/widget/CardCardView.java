package com.zaldetec.whitelabelandroid.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.components.CoreComponents;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;
import com.zaldetec.whitelabelandroid.util.TextFormatter;

/**
 * Card tile of the cards tab: logo, name, masked number and balance. The balance from the card
 * list is shown first; for an activated card the current balance is then loaded through the
 * injected {@link CardUseCase}.
 */
public class CardCardView extends FrameLayout {

    @BindView(R.id.ivCardLogo)
    ImageView ivCardLogo;
    @BindView(R.id.tvCardName)
    TextView tvCardName;
    @BindView(R.id.tvCardNumber)
    TextView tvCardNumber;
    @BindView(R.id.tvCardBalance)
    CurrencyTextView tvCardBalance;

    /**
     * Set by {@link CardViewModelBinder} when the view injects itself.
     */
    CardUseCase balanceService;

    public CardCardView(Context context) {
        super(context);
        init(context);
    }

    public CardCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_card_card, this, true);
        ButterKnife.bind(this, view);
        // If injection leaves balanceService null, loadCardBalance skips the request and the tile
        // keeps the balance from the list.
        CoreComponents.getAccountManager(context).inject(this);
    }

    public void setCard(Card card) {
        ivCardLogo.setImageResource(TextFormatter.getCardIcon(card));
        tvCardName.setText(card.getName());
        tvCardNumber.setText(card.getShortNumber());
        // The list balance goes in first so the tile is never blank. The loaded balance, if any,
        // replaces it later.
        tvCardBalance.setBalance(card.getBalance());
        // Also drops the request of the card this view showed before, which matters when the tile
        // is reused.
        tvCardBalance.loadCardBalance(balanceService, card);
    }
}
