/*
 * Fills the dialog's thirteen view fields by looking up each id in the given root view and casting
 * to the field's type. Every lookup is required, so a missing id or a mismatched type fails when
 * this binding is constructed. Layout ids and field types must therefore change together. The
 * quoted strings only name the field in that failure's message.
 */
package com.zaldetec.whitelabelandroid.view.dialog.payment.validation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldetec.whitelabelandroid.R;

public class PaymentValidationBottomDialog_ViewBinding implements Unbinder {

    public PaymentValidationBottomDialog_ViewBinding(PaymentValidationBottomDialog target, View source) {
        // Fields are assigned directly, so each must stay visible to this class in the same
        // package.
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
        target.mTvConfirmDescription = Utils.findRequiredViewAsType(source, R.id.tvConfirmDescription, "field 'mTvConfirmDescription'", TextView.class);
        target.mLlFingerprintHolder = Utils.findRequiredViewAsType(source, R.id.llFingerprintHolder, "field 'mLlFingerprintHolder'", LinearLayout.class);
        target.mEtConfirmationCode = Utils.findRequiredViewAsType(source, R.id.etConfirmationCode, "field 'mEtConfirmationCode'", EditText.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'mBtnConfirm'", Button.class);
        target.mIvFingerprint = Utils.findRequiredViewAsType(source, R.id.ivFingerprint, "field 'mIvFingerprint'", ImageView.class);
        target.mTvFingerprintMessage = Utils.findRequiredViewAsType(source, R.id.tvFingerprintMessage, "field 'mTvFingerprintMessage'", TextView.class);
        target.mLavStatus = Utils.findRequiredViewAsType(source, R.id.lavStatus, "field 'mLavStatus'", LottieAnimationView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
        target.mBtnOkay = Utils.findRequiredViewAsType(source, R.id.btnOkay, "field 'mBtnOkay'", Button.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", Button.class);
        // A plain required lookup with no cast, since the field is declared as a View and any view
        // with this id fits.
        target.mLStatus = Utils.findRequiredView(source, R.id.lStatus, "field 'mLStatus'");
        // The confirmation panel that expandStatusHolder hides when the status panel fades in.
        target.mClPaymentHolder = Utils.findRequiredViewAsType(source, R.id.clPaymentHolder, "field 'mClPaymentHolder'", ConstraintLayout.class);
    }

    public void unbind() {}
}
