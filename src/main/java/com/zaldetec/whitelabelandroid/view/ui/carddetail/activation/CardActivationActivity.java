package com.zaldetec.whitelabelandroid.view.ui.carddetail.activation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.widget.failed.ActivationProcessFragment;

/**
 * Start of a card activation for the Card in the extra "card_id": the number is typed on the
 * input screen (request code 123), and its result is shown here as the in-progress or the
 * failure notice.
 */
@PresenterBinding(CardActivationPresenter.class)
@ScopeVersion(R.layout.activity_card_activation)
@FragmentScope
public class CardActivationActivity extends AbsToolbarActivity<CardActivationPresenter>
        implements CardActivationPresenter.CardActivationView {

    @BindView(R.id.tvCardName)
    TextView tvCardName;
    @BindView(R.id.tvCardNumber)
    TextView tvCardNumber;
    @BindView(R.id.btnActivate)
    Button btnActivate;

    /**
     * Reads the card from the intent on each call, so it must be present before any use; a missing
     * extra fails on the first getName().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.activate_card);
        Card card = getCard();
        tvCardName.setText(card.getName());
        tvCardNumber.setText(card.getShortNumber());
        // The presenter picks the next screen: number input when 2FA is on, the 2FA setup
        // otherwise.
        btnActivate.setOnClickListener(v -> getPresenter().startActivation());
        // A card whose activation was already sent only shows the in-progress notice.
        if (savedInstanceState == null && Boolean.TRUE.equals(card.isActivationInProgress())) {
            // False selects the in-progress notice; a recreated activity skips this because
            // savedInstanceState is then non-null.
            ActivationProcessFragment.show(this, false);
        }
    }

    /**
     * The key is "card_id", but the extra holds the whole Card, not an id.
     */
    private Card getCard() {
        return getIntent().getParcelableExtra("card_id");
    }

    @Override
    public void openCardInput(boolean isMaster) {
        ActivityNavigator.startCardActivationInput(this, getCard(), isMaster);
    }

    @Override
    public void showNoTwoFactor() {
        ActivityNavigator.startTwoFactorDefault(this);
    }

    /**
     * Any other request code, or a result without data, changes nothing on screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && data != null) {
            // The input screen answers RESULT_OK once the activation was accepted, and
            // RESULT_CANCELED with data when it failed; going back from it returns no data.
            ActivationProcessFragment.show(this, resultCode != Activity.RESULT_OK);
        }
    }
}
