/*
 * Shows and changes the online-payments setting of one card. The presenter loads the state when
 * the view is attached and calls showOnlineState, and toggling the switch sends the new value
 * through setOnlineEnabled. The card is read from the intent on every getCard call, and the
 * presenter takes its id from there. The PIN row opens the PIN screen for the same card id.
 */
package com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.enabletransactions;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.data.pojo.CardOnlineEcommerce;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;

/**
 * Settings of the card passed in the extra "card": a switch for online (e-commerce) payments and
 * a row that opens the card's PIN.
 */
@PresenterBinding(CardTransactionsPresenter.class)
@ScopeVersion(R.layout.activity_card_transactions)
@FragmentScope
public class CardTransactionsActivity extends AbsToolbarActivity<CardTransactionsPresenter>
        implements CardTransactionsPresenter.CardTransactionsView {

    @BindView(R.id.swOnlinePayments)
    SwitchCompat swOnlinePayments;
    @BindView(R.id.tvOnlineExpireTime)
    TextView tvOnlineExpireTime;
    @BindView(R.id.tvCardPin)
    TextView tvCardPin;

    /**
     * One listener instance is kept so it can be detached and attached again around the
     * programmatic change in showOnlineState.
     */
    private final CompoundButton.OnCheckedChangeListener onlineListener =
            (buttonView, isChecked) -> getPresenter().setOnlineEnabled(isChecked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Card card = getCard();
        setTitleText(card.getName());
        setSubtitle(card.getShortNumber());
        // The switch keeps its layout state until showOnlineState runs with the loaded value.
        swOnlinePayments.setOnCheckedChangeListener(onlineListener);
        tvCardPin.setOnClickListener(v -> ActivityNavigator.startCardPin(this, card.getId()));
    }

    @Override
    public Card getCard() {
        return getIntent().getParcelableExtra("card");
    }

    @Override
    public void showOnlineState(CardOnlineEcommerce state) {
        // The listener is taken off while the loaded state is shown, so showing it sends nothing.
        swOnlinePayments.setOnCheckedChangeListener(null);
        // Only ENABLE checks the switch; any other type, such as DISABLE, leaves it off.
        swOnlinePayments.setChecked(state.getType() == CardOnlineEcommerce.CardOnlineEcommerceType.ENABLE);
        swOnlinePayments.setOnCheckedChangeListener(onlineListener);
        // A null expire time hides the row; any non-null text is shown as it is.
        if (state.getExpireTime() != null) {
            tvOnlineExpireTime.setText(state.getExpireTime());
            tvOnlineExpireTime.setVisibility(View.VISIBLE);
        } else {
            tvOnlineExpireTime.setVisibility(View.GONE);
        }
    }
}
