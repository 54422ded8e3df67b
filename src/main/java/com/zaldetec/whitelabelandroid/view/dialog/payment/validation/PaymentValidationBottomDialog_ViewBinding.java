package com.zaldetec.whitelabelandroid.view.dialog.payment.validation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldetec.whitelabelandroid.R;

/**
 * Assigns all thirteen views, including the status section shared in ids with
 * PaymentStatusBottomDialog.
 */
public class PaymentValidationBottomDialog_ViewBinding implements Unbinder {

    public PaymentValidationBottomDialog_ViewBinding(PaymentValidationBottomDialog target, View source) {
        // Each field is looked up by id and type-checked; the quoted name labels the field in
        // errors.
        target.mIvClose = c_2.b(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
        target.mTvConfirmDescription = c_2.b(source, R.id.tvConfirmDescription, "field 'mTvConfirmDescription'", TextView.class);
        target.mLlFingerprintHolder = c_2.b(source, R.id.llFingerprintHolder, "field 'mLlFingerprintHolder'", LinearLayout.class);
        target.mEtConfirmationCode = c_2.b(source, R.id.etConfirmationCode, "field 'mEtConfirmationCode'", EditText.class);
        target.mBtnConfirm = c_2.b(source, R.id.btnConfirm, "field 'mBtnConfirm'", Button.class);
        target.mIvFingerprint = c_2.b(source, R.id.ivFingerprint, "field 'mIvFingerprint'", ImageView.class);
        target.mTvFingerprintMessage = c_2.b(source, R.id.tvFingerprintMessage, "field 'mTvFingerprintMessage'", TextView.class);
        target.mLavStatus = c_2.b(source, R.id.lavStatus, "field 'mLavStatus'", LottieAnimationView.class);
        target.mTvStatus = c_2.b(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
        target.mBtnOkay = c_2.b(source, R.id.btnOkay, "field 'mBtnOkay'", Button.class);
        target.mBtnCancel = c_2.b(source, R.id.btnCancel, "field 'mBtnCancel'", Button.class);
        // Bound as a plain View with no type check.
        target.mLStatus = c_2.a(source, R.id.lStatus, "field 'mLStatus'");
        target.mClPaymentHolder = c_2.b(source, R.id.clPaymentHolder, "field 'mClPaymentHolder'", ConstraintLayout.class);
    }
}
