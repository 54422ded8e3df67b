/*
 * Base screen for verification flows. It turns a LastVerificationResult into one of four subclass
 * hooks, or into navigation when there is no result. It also offers a sign-out confirmation dialog
 * whose positive button asks the presenter to resume enrollment. Home navigation restarts the app
 * at login in a cleared task.
 */
package com.zaldetec.whitelabelandroid.verification.presenter;

import android.content.Intent;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.VerificationResult;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.base.BaseActivity;

public abstract class VerificationBaseActivity<V extends VerificationPresenter.VerificationView, P extends VerificationPresenter<V>>
        extends BaseActivity<P>
        implements VerificationPresenter.VerificationView {

    /**
     * Same as the three-argument form with no channel and forced set to false.
     */
    protected void handleVerificationResult(VerificationResult.LastVerificationResult verificationResult) {
        handleVerificationResult(verificationResult, null, false);
    }

    @Override
    public void navigateHome() {
        ActivityNavigator.startLogin(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Only the positive button reaches the presenter. Dismissing or cancelling the dialog changes
     * nothing.
     */
    protected void showSignOutDialog() {
        ViewUtils.createAlertDialogBuilder(this)
                .setTitle(R.string.sign_out)
                .setMessage(ViewUtils.createColoredText(this, R.string.sign_out_message, R.color.black_54))
                .setPositiveButton(R.string.sign_out, (dialog, which) -> {
                    dialog.dismiss();
                    // runPendingActions does nothing when the presenter was built without a
                    // TwoFactorUseCase.
                    getPresenter().runPendingActions();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    protected void handleVerificationResult(VerificationResult.LastVerificationResult verificationResult, String channel) {
        handleVerificationResult(verificationResult, channel, false);
    }

    protected void handleVerificationResult(VerificationResult.LastVerificationResult verificationResult,
                                         String channel, boolean forced) {
        // A null result is not an error here. It sends the user to reports or main in a cleared
        // task, and no hook runs.
        if (verificationResult == null) {
            ActivityNavigator.startReportsOrMain(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return;
        }
        // Worked case: IN_PROGRESS with forced true calls showVerificationProgress(true). VERIFIED
        // and NOT_VERIFIED share onVerificationFinished with the given channel and flag.
        switch (verificationResult) {
            case VERIFIED:
            case NOT_VERIFIED:
                onVerificationFinished(channel, forced);
                break;
            case IN_PROGRESS:
                showVerificationProgress(forced);
                break;
            case NEED_RE_VERIFICATION:
                inflateLayout();
                break;
            default:
                // Any other enum value only sets up the keyboard listener.
                setupKeyboardListener();
        }
    }

    protected abstract void inflateLayout();

    protected abstract void setupKeyboardListener();

    protected abstract void showVerificationProgress(boolean verificationInProgress);

    protected abstract void onVerificationFinished(String channel, boolean forced);
}
