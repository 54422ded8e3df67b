/*
 * Gives activities shared setup, presenter lifecycle handling and message display. onCreate sets
 * the layout named through AnnotationReader, binds views with ButterKnife and may set up a
 * keyboard helper. When a presenter exists, the lifecycle callbacks drive it: bindView after
 * creation, attachView on resume and after an activity result, detachView on pause and destroy on
 * destroy. Between onStart and onStop a local broadcast receiver swaps any open dialog for one
 * matching the received action. Calls from the MvpView interface are handled here with alert
 * dialogs and window flags, or passed on to MvpViewHelper and MvpDelayHelper.
 */
package com.zaldetec.whitelabelandroid.view.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.notification.NotificationService;
import com.zaldetec.whitelabelandroid.dialog.Enable2faDialog;
import com.zaldetec.whitelabelandroid.dialog.OtpDialog;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.AnnotationReader;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.network.errors.ErrorMessage;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.presenter.view.MvpDelayHelper;
import com.zaldetec.whitelabelandroid.presenter.view.MvpViewHelper;

import timber.log.Timber;

public abstract class BaseActivity<P extends BasePresenter2> extends BasePresenterActivity<P>
        implements e.a.a.a.c_2, MvpView {

    /**
     * Set in onCreate and used in onStart and onStop, so it must not be used before onCreate has
     * run.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * Non-null only when both checks in setupKeyboardListener passed, which is why onDestroy tests
     * for null before calling it.
     */
    private e.a.a.a keyboardHelper;
    /**
     * Holds the dialog the receiver showed last, so the next broadcast can dismiss it before
     * showing another.
     */
    private AlertDialog dialog = null;
    /**
     * Created on first use by postDelayed. It is tied to the main looper, so delayed actions run
     * on the UI thread whichever thread posts them.
     */
    private Handler handler;

    /**
     * A value of -1 means no layout was declared, and the subclass must call setContentView
     * itself. This has to run before ButterKnife.bind, which needs views in the content.
     */
    private void inflateLayout() {
        int layout = AnnotationReader.getOrderValue(this);

        if (layout != -1) {
            setContentView(layout);
        }
    }

    /**
     * The mode test is exact equality on the whole softInputMode value. A mode that combines
     * ADJUST_RESIZE with a state flag such as stateHidden has extra bits set, does not match, and
     * gets no helper.
     */
    private void setupKeyboardListener() {
        Window window = getWindow();
        int softInputMode = window.getAttributes().softInputMode;

        if (AnnotationReader.hasHiddenAnnotation(this) &&
                softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
            keyboardHelper = new e.a.a.a(this);
            keyboardHelper.a(this);
            e.g.a.a.b(this);
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the current back stack, so the splash screen
     * becomes the only activity in a new task.
     */
    @Override
    public void onUnauthorized() {
        ActivityNavigator.startSplash(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Only logs, as does f below. Subclasses can override either one to react to the event.
     */
    @Override
    public void c1() {
        Timber.d("Keyboard closed");
    }

    @Override
    public void f(int keyHeight) {
        Timber.d("Keyboard shown : %d", keyHeight);
    }

    /**
     * The remaining activity keeps the stay animation while the closing one plays the
     * slide_in_down resource, mirroring the transition set in startActivity.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_in_down);
    }

    public LocalBroadcastManager getBroadcastManager() {
        return broadcastManager;
    }

    /**
     * The presenter is attached here as well as in onResume, so it can reach the view while it
     * handles a result. attachView may therefore run twice in a row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (getPresenterOrNull() != null) {
            getPresenterOrNull().attachView(this);
        }
    }

    /**
     * super is never called, so the default back handling, including popping a fragment back
     * stack, is skipped and the activity always finishes with the custom transition.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The order matters: content view first, then view binding, then the keyboard check, which
     * reads the window attributes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(this);
        inflateLayout();
        ButterKnife.bind(this);
        setupKeyboardListener();
    }

    /**
     * The helper is released and the presenter destroyed before super.onDestroy. getPresenter is
     * only reached after the null check, so it cannot throw here.
     */
    @Override
    protected void onDestroy() {
        if (keyboardHelper != null) keyboardHelper.a();

        if (getPresenterOrNull() != null) {
            getPresenter().destroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (getPresenterOrNull() != null) {
            getPresenterOrNull().detachView();
        }
    }

    /**
     * onPostCreate runs after onStart and state restoration, so the presenter binds to fully
     * restored views.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (getPresenterOrNull() != null) {
            getPresenterOrNull().bindView(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (getPresenterOrNull() != null) {
            getPresenterOrNull().attachView(this);
        }
    }

    /**
     * The receiver is registered only while the activity is started. The unregister call in onStop
     * is its pair, so broadcasts sent while stopped are not delivered.
     */
    @Override
    protected void onStart() {
        super.onStart();
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        broadcastManager.unregisterReceiver(receiver);
    }

    /**
     * Public so other code can read the actions. These two actions are exactly the cases handled
     * by the receiver's switch.
     */
    public final IntentFilter intentFilter = new IntentFilter() {
        {
            addAction("enable_channel");
            addAction("plain_otp");
        }
    };

    /**
     * Intents with no action are ignored. For any other intent the current dialog is dismissed
     * first, and the switch then stores the new dialog, so at most one of these dialogs stays
     * open.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            switch (intent.getAction()) {
                case "enable_channel":
                    dialog = Enable2faDialog.showEnable2fa(BaseActivity.this);
                    break;
                case "plain_otp":
                    // The one-time code, its description, start time and lifetime are read from
                    // the intent's extras through NotificationService's getters.
                    dialog = OtpDialog.showOtp(BaseActivity.this,
                            NotificationService.getOtp(intent),
                            NotificationService.getDescription(intent),
                            NotificationService.getInitTime(intent),
                            NotificationService.getLifeTime(intent));
                    break;
            }
        }
    };

    /**
     * Both network error methods turn a string resource into text and send it through showError to
     * MvpViewHelper.showMessage.
     */
    @Override
    public void showTimeoutError() {
        showError(getString(R.string.timeout_error));
    }

    @Override
    public void showNetworkError() {
        showError(getString(R.string.network_error));
    }

    /**
     * The new activity slides in while this one stays, the reverse of the transition in finish.
     * startActivityForResult below does the same.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    @Override
    public void showProgress() {
        // Passing the flag as both the value and the mask sets only that bit, so other window flags
        // keep their values.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Clears only the untouchable flag set by showProgress, so touches work again. No other window
     * flag changes.
     */
    @Override
    public void hideProgress() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * The dialog cannot be cancelled, so only OK closes it, and onOk may be null. It is shown
     * through post. If a BadTokenException is thrown during that call, the stack trace is printed
     * and the activity finishes.
     */
    @Override
    public void showTitledMessageWithAction(@StringRes int title, String message, Runnable onOk) {
        AlertDialog.Builder builder = ViewUtils.createAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(ViewUtils.createColoredText(this, message, R.color.black_54))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (onOk != null) {
                        onOk.run();
                    }
                });

        try {
            post(builder::show);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Uses the error_occurred string as the default title. The resource overload below resolves
     * its text first and then calls this method.
     */
    @Override
    public void showMessageWithAction(String message, Runnable onOk) {
        showTitledMessageWithAction(R.string.error_occurred, message, onOk);
    }

    @Override
    public void showMessageWithAction(@StringRes int message, Runnable onOk) {
        showMessageWithAction(getString(message), onOk);
    }

    /**
     * Only the message is resolved here; the title stays a resource id for setTitle.
     */
    @Override
    public void showTitleAndMessageWithAction(@StringRes int title, @StringRes int message, Runnable onOk) {
        showTitledMessageWithAction(title, getString(message), onOk);
    }

    /**
     * Each call adds one more delayed action; earlier ones are not cancelled.
     */
    @Override
    public void postDelayed(Runnable action, long delayMillis) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.postDelayed(action, delayMillis);
    }

    /**
     * The methods from here on pass this activity to MvpViewHelper or MvpDelayHelper, which decide
     * how to show or schedule.
     */
    @Override
    public void showMessageRes(int message) {
        MvpViewHelper.showMessageRes(this, message);
    }

    @Override
    public void showTitleAndMessage(int title, int message) {
        MvpViewHelper.showTitleAndMessage(this, title, message);
    }

    @Override
    public void showResult(ErrorMessage errorMessage) {
        MvpViewHelper.showResult(this, errorMessage);
    }

    @Override
    public void showTitledMessage(@Nullable Integer titleId, String message) {
        MvpViewHelper.showTitledMessage(this, titleId, message);
    }

    @Override
    public void post(Runnable action) {
        MvpDelayHelper.postNow(this, action);
    }

    @Override
    public void showThrowable(Throwable error) {
        MvpViewHelper.showApiError(this, error);
    }

    @Override
    public void showError(String error) {
        MvpViewHelper.showMessage(this, error);
    }

}
