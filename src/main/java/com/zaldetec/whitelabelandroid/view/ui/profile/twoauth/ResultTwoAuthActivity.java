/*
 * Shows the outcome of an OTP payment from Intent extras: a success or failure animation, a
 * description and a Done button. The description puts the amount and the "by_card" value into the
 * you_sent_to string with bold placeholders, or falls back to the error text.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.twoauth;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.LottieLoader;
import com.zaldetec.whitelabelandroid.util.TextFormatter;
import com.zaldetec.whitelabelandroid.util.ViewUtils;

public class ResultTwoAuthActivity extends AppCompatActivity {

    @BindView(R.id.btnDone) Button mBtnDone;
    @BindView(R.id.tvDescription) TextView mTvDescription;
    @BindView(R.id.lavStatus) LottieAnimationView mLavStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_two_auth);

        ButterKnife.bind(this);

        // A missing flag reads as false and selects the failure animation.
        boolean success = getIntent().getBooleanExtra("otp_payment_success", false);
        String amount = getIntent().getStringExtra("amount");
        String beneficiary = getIntent().getStringExtra("by_card");
        String error = getIntent().getStringExtra("otp_payment_error");
        // Both values must be present; if either is null the error extra is shown instead, so
        // amount "10.00" with no "by_card" extra shows the error text.
        if (amount != null && beneficiary != null) {
            SpannableString text = TextFormatter.boldPlaceholders(this, R.string.you_sent_to,
                    amount, beneficiary);
            mTvDescription.setText(text);
        } else {
            mTvDescription.setText(TextUtils.isEmpty(error) ? "" : error);
        }
        ViewUtils.setDebouncedClickListener(mBtnDone, () -> {
            // NEW_TASK with CLEAR_TASK empties the task first, so Back from the next screen can't
            // return here.
            ActivityNavigator.startReportsOrMain(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        });
        if (success) {
            LottieLoader.loadAnimation(this, mLavStatus, "sp_payment_completed.json", 0);
        } else {
            LottieLoader.loadAnimation(this, mLavStatus, "sp_payment_failed.json", 0);
        }
    }
}
