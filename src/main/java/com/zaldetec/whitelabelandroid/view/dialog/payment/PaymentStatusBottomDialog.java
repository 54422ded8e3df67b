package com.zaldetec.whitelabelandroid.view.dialog.payment;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaldetec.whitelabelandroid.R;

/**
 * Representation of a status bottom sheet that will show specific dialog views associated with
 * the payments status
 */
public class PaymentStatusBottomDialog
        extends BottomSheetDialogFragment {

    /**
     * Same ids as the status section of PaymentValidationBottomDialog, which binds these views
     * itself.
     */
    @BindView(R.id.lavStatus)
    LottieAnimationView mLavStatus;

    @BindView(R.id.tvStatus)
    TextView mTvStatus;

    @BindView(R.id.btnOkay)
    Button mBtnOkay;

    @BindView(R.id.btnCancel)
    Button mBtnCancel;

    /**
     * Also extended by PaymentValidationBottomDialog.ValidationListener, so its listener receives
     * onOkay from the retry button.
     */
    public interface StatusCallback {
        void onOkay();
    }
}
