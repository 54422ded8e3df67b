/*
 * Extends BaseFragment with view binding, presenter lifecycle handling and the MvpView methods,
 * all handled by the fragment itself. Alert dialogs are built from the fragment's context, and
 * progress sets window flags on the host activity. Calls that need a context first check isAdded
 * or a non-null activity and do nothing otherwise. The presenter, if any, is bound when the view
 * is created, attached on resume and after a result, detached on pause and destroyed on detach.
 */
package com.zaldetec.whitelabelandroid.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.AnnotationReader;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.network.errors.ErrorMessage;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.presenter.view.MvpDelayHelper;
import com.zaldetec.whitelabelandroid.presenter.view.MvpViewHelper;

public abstract class BaseDialogFragment<P extends BasePresenter2> extends BaseFragment<P> implements MvpView {

    private Handler handler;

    /**
     * Does nothing by default; subclasses can override it.
     */
    public void close() { }

    /**
     * The isAdded check skips navigation when the fragment is detached and getContext would return
     * null.
     */
    @Override
    public void onUnauthorized() {
        if (isAdded()) {
            ActivityNavigator.startSplash(getContext(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }

    /**
     * Shows at once instead of through post. A BadTokenException only prints its stack trace;
     * unlike the activity version, nothing is finished. The dialog cannot be cancelled, so OK
     * closes it, and onOk may be null.
     */
    @Override
    public void showTitledMessageWithAction(int title, String message, Runnable onOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(ViewUtils.createColoredText(getContext(), message, R.color.black_54))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (onOk != null) {
                        onOk.run();
                    }
                });

        try {
            builder.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-attaches the presenter so it can reach this view while it handles the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (getPresenterOrNull() != null) {
            getPresenterOrNull().attachView(this);
        }
    }

    /**
     * A layout value of -1 falls back to the inherited onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = AnnotationReader.getOrderValue(this);

        if (layout != -1) {
            return inflater.inflate(layout, container, false);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * The presenter is destroyed after super.onDetach. The null check allows fragments that have
     * no presenter.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (getPresenterOrNull() != null) {
            getPresenterOrNull().destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getPresenterOrNull() != null) {
            getPresenterOrNull().detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getPresenterOrNull() != null) {
            getPresenterOrNull().attachView(this);
        }
    }

    /**
     * Views are bound to the inflated root before the presenter binds to this view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (getPresenterOrNull() != null) {
            getPresenterOrNull().bindView(this);
        }
    }

    /**
     * isAdded is checked first because getString needs an attached fragment.
     */
    @Override
    public void showTimeoutError() {
        if (isAdded()) {
            showError(getString(R.string.timeout_error));
        }
    }

    @Override
    public void showNetworkError() {
        if (isAdded()) {
            showError(getString(R.string.network_error));
        }
    }

    /**
     * Blocks touches on the host activity's whole window until hideProgress. Nothing happens when
     * the fragment has no activity.
     */
    @Override
    public void showProgress() {
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Uses the error_occurred string as the default title. Both resource overloads resolve their
     * text and end in showTitledMessageWithAction.
     */
    @Override
    public void showMessageWithAction(String message, Runnable onOk) {
        showTitledMessageWithAction(R.string.error_occurred, message, onOk);
    }

    @Override
    public void showMessageWithAction(@StringRes int message, Runnable onOk) {
        showMessageWithAction(getString(message), onOk);
    }

    @Override
    public void showTitleAndMessageWithAction(@StringRes int title, @StringRes int message, Runnable onOk) {
        showTitledMessageWithAction(title, getString(message), onOk);
    }

    /**
     * The handler is created on first use on the main looper, and earlier posts are not cancelled.
     */
    @Override
    public void postDelayed(Runnable action, long delayMillis) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.postDelayed(action, delayMillis);
    }

    /**
     * The remaining methods pass this fragment to MvpViewHelper or MvpDelayHelper.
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
