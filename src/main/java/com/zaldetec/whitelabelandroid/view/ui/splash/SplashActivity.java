/*
 * Leaves the splash screen in the direction the presenter decides. openOnboarding starts login
 * with a fade transition, and openHome starts the PIN screen. Both clear the task, so the splash
 * does not stay behind.
 */
package com.zaldetec.whitelabelandroid.view.ui.splash;

import android.content.Intent;

import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.base.BaseActivity;

@PresenterBinding(SplashPresenter.class)
public class SplashActivity extends BaseActivity<SplashPresenter>
        implements SplashPresenter.SplashView {

    @Override
    public void openOnboarding() {
        ActivityNavigator.startLogin(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void openHome() {
        ActivityNavigator.startPin(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
