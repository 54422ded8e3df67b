/*
 * Builds on BaseBottomSheetDialog to add view binding, presenter lifecycle handling and the
 * MvpView methods to bottom sheets. Messages, errors and progress are mostly handed to the hosting
 * activity, which must implement MvpView. Message helpers and posting go through MvpViewHelper and
 * MvpDelayHelper with this fragment. The presenter, if any, is bound when the view is created,
 * attached on resume and after an activity result, detached on pause and destroyed on detach.
 */
package com.zaldetec.whitelabelandroid.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.zaldetec.whitelabelandroid.util.AnnotationReader;
import com.zaldetec.whitelabelandroid.network.errors.ErrorMessage;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.presenter.view.MvpDelayHelper;
import com.zaldetec.whitelabelandroid.presenter.view.MvpViewHelper;

import e.a.a.a;

/**
 * Base class for all bottom sheets in the application
 *
 * @param <P> The type of its {@link BasePresenter2}
 */
public abstract class BaseBottomSheetFragment<P extends BasePresenter2> extends BaseBottomSheetDialog<P>
        implements MvpView, a.c_2 {

    /**
     * This handler is created lazily on the main looper by postDelayed.
     */
    private Handler handler;
    /**
     * Created only when the hidden annotation is present; onDetach checks for null before using
     * it.
     */
    private a keyboardHelper;

    /**
     * Throws when the fragment is not attached, because getActivity then returns null and fails
     * the instanceof test, or when the host does not implement MvpView. Every call that delegates
     * to the host can throw this way.
     */
    private MvpView getParentView() {
        if (!(getActivity() instanceof MvpView)) {
            throw new IllegalStateException("Parent activity must implement BaseView");
        }

        return (MvpView) getActivity();
    }

    /**
     * Unlike the activity version, this does not check the window's soft input mode.
     */
    private void setupKeyboardListener() {
        if (AnnotationReader.hasHiddenAnnotation(this)) {
            keyboardHelper = new a(getActivity());
            keyboardHelper.a(this);
        }
    }

    @Override
    public void onUnauthorized() {
        // Delegate the unauthorized event to the hosting Activity
        getParentView().onUnauthorized();
    }

    @Override
    public void showTitledMessageWithAction(int title, String message, Runnable onOk) {
        // Delegate the message prompt to the hosting Activity
        getParentView().showTitledMessageWithAction(title, message, onOk);
    }

    /**
     * Re-attaches the presenter so it can reach this view while it handles the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
    }

    /**
     * The keyboard setup runs each time a view is created. A layout value of -1 falls back to the
     * dialog fragment's default view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = AnnotationReader.getOrderValue(this);
        setupKeyboardListener();

        if (layout != -1) {
            return inflater.inflate(layout, container, false);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * The presenter is destroyed after super.onDetach, and then the keyboard helper is released.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (getPresenter() != null) {
            getPresenter().destroy();
        }

        if (keyboardHelper != null) {
            keyboardHelper.a();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getPresenter() != null) {
            getPresenter().detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getPresenter() != null) {
            getPresenter().attachView(this);
        }
    }

    /**
     * Views are bound to the inflated root before bindView, so the presenter sees bound fields.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (getPresenter() != null) {
            getPresenter().bindView(this);
        }
    }

    @Override
    public void showTimeoutError() {
        // Delegate the message prompt to the hosting Activity
        getParentView().showTimeoutError();
    }

    @Override
    public void showNetworkError() {
        // Delegate the message prompt to the hosting Activity
        getParentView().showNetworkError();
    }

    /**
     * Progress is set on the host, so touches are blocked across the host's window.
     */
    @Override
    public void showProgress() {
        getParentView().showProgress();
    }

    @Override
    public void hideProgress() {
        getParentView().hideProgress();
    }

    @Override
    public void showMessageWithAction(String message, Runnable onOk) {
        getParentView().showMessageWithAction(message, onOk);
    }

    /**
     * The text is resolved here with this fragment's resources, and the host's String overload is
     * called.
     */
    @Override
    public void showMessageWithAction(@StringRes int message, Runnable onOk) {
        getParentView().showMessageWithAction(getString(message), onOk);
    }

    @Override
    public void showTitleAndMessageWithAction(@StringRes int title, @StringRes int message, Runnable onOk) {
        getParentView().showTitleAndMessageWithAction(title, message, onOk);
    }

    /**
     * The handler is created on first use on the main looper, so delayed actions run on the UI
     * thread.
     */
    @Override
    public void postDelayed(Runnable action, long delayMillis) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.postDelayed(action, delayMillis);
    }

    /**
     * These message helpers receive the fragment itself, not the host activity.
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

    /**
     * Both keyboard callbacks are deliberately left empty.
     */
    @Override
    public void f(int keyHeight) {

    }

    @Override
    public void c1() {

    }

}
