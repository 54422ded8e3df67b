/*
 * Shared implementations of ErrorDisplayView methods. showResult picks a display form from an
 * ErrorMessage, and the other helpers forward to the action-taking variants with a null action.
 */
package com.zaldetec.whitelabelandroid.presenter.view;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.network.errors.ErrorMessage;

public final class MvpViewHelper {
    /**
     * The checks run from most to least specific. With both ids set, hasErrorCode wins and the
     * code id becomes the title. A holder that fits no form, such as one with only a code id,
     * shows unexpected_error.
     */
    public static void showResult(ErrorDisplayView mvpView, ErrorMessage errorMessage) {
        if (errorMessage.hasErrorCode()) {
            mvpView.showTitleAndMessage(errorMessage.getCodeResId(), errorMessage.getMessageResId());
        } else if (errorMessage.isResourceMessage()) {
            mvpView.showMessageRes(errorMessage.getMessageResId());
        } else if (errorMessage.isTextMessage()) {
            mvpView.showError(errorMessage.getMessage());
        } else {
            mvpView.showMessageRes(R.string.unexpected_error);
        }
    }

    public static void showMessage(ErrorDisplayView mvpView, String message) {
        mvpView.showMessageWithAction(message, null);
    }

    public static void showMessageRes(ErrorDisplayView mvpView, int messageRes) {
        mvpView.showMessageWithAction(messageRes, null);
    }

    public static void showTitledMessage(ErrorDisplayView mvpView, Integer titleRes, String message) {
        mvpView.showTitledMessageWithAction(titleRes, message, null);
    }

    public static void showTitleAndMessage(ErrorDisplayView mvpView, int titleRes, int messageRes) {
        mvpView.showTitleAndMessageWithAction(titleRes, messageRes, null);
    }

      /**
       * Shows the same generic API error title and message for any throwable.
       */
      public static void showApiError(ErrorDisplayView mvpView, Throwable error) {
        mvpView.showTitleAndMessage(R.string.text_title_api_error, R.string.text_api_error);
    }

}
