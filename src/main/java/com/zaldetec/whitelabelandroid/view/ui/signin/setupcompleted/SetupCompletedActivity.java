/*
 * Shows the end-of-setup screen. A status animation plays shortly after creation. Once the
 * presenter delivers three verification flags, the Got-it button is enabled and wired to open the
 * next screen. The flags are checked in a fixed priority order and the first true one picks the
 * destination. All four destinations are started with NEW_TASK and CLEAR_TASK, so this screen is
 * not left on the back stack.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.setupcompleted;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;

@FragmentScope
@ScopeVersion(R.layout.activity_setup_completed)
@PresenterBinding(SetupCompletedPresenter.class)
public class SetupCompletedActivity extends AbsToolbarActivity<SetupCompletedPresenter>
        implements SetupCompletedPresenter.SetupCompletedView {

    @BindView(R.id.bGotIt)
    Button mBGotIt;
    @BindView(R.id.ivStatus)
    LottieAnimationView mIvStatus;

    @Override
    public void showSetupResult(boolean showReports, boolean showIxsafen, boolean showOndato) {
        // Enabled in the same call that attaches the listener, so the button's action always has
        // flags to work with.
        mBGotIt.setEnabled(true);
        // The lambda captures the three flags passed to this call.
        ViewUtils.setDebouncedClickListener(mBGotIt, ()->{

            // The first true flag wins: reports, then the Ixsafen check, then Ondato. For example,
            // (false, true, true) leads to startIxsafenValidation.
            if (showReports) {
                ActivityNavigator.startReportsOrMain(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else if (showIxsafen) {
                ActivityNavigator.startIxsafenValidation(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else if (showOndato) {
                ActivityNavigator.startOndatoVerification(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                // Reached only when all three flags are false.
                ActivityNavigator.startAriadNext(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Playback is delayed by the platform's long animation time instead of starting at once.
        postDelayed(mIvStatus::playAnimation, getResources()
                .getInteger(android.R.integer.config_longAnimTime));
    }
}
