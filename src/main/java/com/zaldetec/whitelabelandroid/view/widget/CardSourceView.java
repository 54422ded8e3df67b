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
 * Selectable card row of the card picker: logo, name, masked number, balance and a check mark
 * while selected. Like {@link CardCardView}, an activated card's current balance is loaded
 * through the injected {@link CardUseCase}.
 */
public class CardSourceView extends FrameLayout {

    @BindView(R.id.ivCardLogo)
    ImageView ivCardLogo;
    @BindView(R.id.tvCardName)
    TextView tvCardName;
    @BindView(R.id.tvCardNumber)
    TextView tvCardNumber;
    @BindView(R.id.tvCardBalance)
    CurrencyTextView tvCardBalance;
    @BindView(R.id.ivCardChecked)
    ImageView ivCardChecked;

    /**
     * Set by {@link CardSourceViewBinder} when the view injects itself.
     */
    CardUseCase balanceService;

    public CardSourceView(Context context) {
        super(context);
        init(context);
    }

    public CardSourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardSourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_card_source, this, true);
        ButterKnife.bind(this, view);
        // If injection leaves balanceService null, setCard shows only the balance from the list.
        CoreComponents.getAccountManager(context).inject(this);
        // Starts unchecked. INVISIBLE keeps the mark's space, so the row does not shift when it is
        // selected.
        ivCardChecked.setVisibility(INVISIBLE);
    }

    public void setCard(Card card) {
        ivCardLogo.setImageResource(TextFormatter.getCardIcon(card));
        tvCardName.setText(card.getName());
        tvCardNumber.setText(card.getShortNumber());
        tvCardBalance.setBalance(card.getBalance());
        // Also drops the request of the card this row showed before, which matters when the row is
        // reused.
        tvCardBalance.loadCardBalance(balanceService, card);
    }

    @Override
    public void setSelected(boolean selected) {
        // The superclass state is updated first, so the check mark follows the view's own selected
        // state.
        super.setSelected(selected);
        // Called from the superclass constructor too, before the views are bound.
        if (ivCardChecked != null) {
            ivCardChecked.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }
}
