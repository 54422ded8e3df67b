/*
 * Turns throwables from network calls into user-facing output. handleError pushes the result
 * straight to an ErrorDisplayView, while the getErrorMessage variants return a string. HTTP error
 * bodies are parsed through ApiErrorMapper, socket timeouts and other I/O failures get fixed
 * resources, and any other throwable uses its own message. For non-401 HTTP errors the parsed
 * ErrorMessage passes through mapErr313, mapSpecialErrorCode and mapErr316 in that order. Each
 * mapper returns a message whose code id is 0, so the later mappers skip it and at most one of
 * them changes a given message.
 */
package com.zaldetec.whitelabelandroid.network.errors;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.presenter.view.ErrorDisplayView;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class ErrorHandler {


    public static void handleError(Throwable e, ErrorDisplayView view) {
        try {
            if (e instanceof HttpException) {
                // Reading the body with string() can throw IOException. The catch at the end then
                // only prints the stack trace, and the view is not told anything.
                String error = ((HttpException) e).response().errorBody().string();
                // A 401 goes to onUnauthorized unless ApiErrorMapper.isErr314 accepts the body; in
                // that case it is shown like any other HTTP error.
                if (((HttpException) e).code() == 401 && !ApiErrorMapper.isErr314(error)) {
                    view.onUnauthorized();
                } else {
                    view.showResult(ApiErrorMapper.parseError(error));
                }

            } else if (e instanceof SocketTimeoutException) {
                // SocketTimeoutException is itself an IOException, so this branch has to come
                // before the general I/O branch.
                view.showTimeoutError();
            } else if (e instanceof IOException) {
                view.showNetworkError();
            } else {
                view.showError(e.getMessage());
                // Crashlytics is only called once Fabric is initialized; before that the error is
                // shown but not logged.
                if (Fabric.isInitialized()) {
                    Crashlytics.logException(e);
                }
            }
        } catch (IOException iOException) {
            iOException.printStackTrace();
        }
    }

    public static boolean isEmptyErrorBody(String error) {
        return ApiErrorMapper.isErr314(error);
    }

    /**
     * Turns an ERR316 error into plain text by formatting its message resource with the stored
     * format arguments. A message with code id 0 is returned unchanged, with no resource lookup.
     */
    private static ErrorMessage mapErr316(Context context, ErrorMessage errorMessage) {
        ErrorMessage message = errorMessage;
        int code = errorMessage.getCodeResId();
        if (code != 0 && context.getResources().getString(code).equals("ERR316")) {
            message = ErrorMessage.ofMessage(context.getString(errorMessage.getMessageResId(), errorMessage.getFormatArgs()));
        }
        return message;
    }

    /**
     * The 401 branch returns the parsed text directly, which is the empty string for a message
     * built only from resource ids. Example: a non-401 error whose code text equals title_err313,
     * with the flag true, becomes text_err3131. Its code id is then 0, so the later mappers skip
     * it.
     */
    public static String getErrorMessage(Throwable e, Context context, boolean isButtonUpdateCaptchaAllowed) {
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 401) {
                return ApiErrorMapper.fromResponseBody(((HttpException) e).response().errorBody()).getMessage();
            } else {
                ErrorMessage errorMessage = ApiErrorMapper.fromResponseBody(((HttpException) e).response().errorBody());
                errorMessage = mapErr313(context, errorMessage, isButtonUpdateCaptchaAllowed);
                errorMessage = mapSpecialErrorCode(context, errorMessage);
                errorMessage = mapErr316(context, errorMessage);
                return errorMessage.isTextMessage() ? errorMessage.getMessage() :
                        context.getString(errorMessage.getMessageResId());
            }
        } else if (e instanceof SocketTimeoutException) {
            return context.getString(R.string.timeout_error);
        } else if (e instanceof IOException) {
            return context.getString(R.string.network_error);
        } else {
            return e.getMessage();
        }
    }

    /**
     * Returns what ApiErrorMapper.getTimeRemainsSec extracts from an HTTP error body.
     */
    public static String getErrorCode(Throwable e) {
        try {
            // A throwable other than an HttpException has no body and gets the fallback below.
            if (e instanceof HttpException) {
                return ApiErrorMapper.getTimeRemainsSec(((HttpException) e).response().errorBody().string());
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Fallback value when there is no body or it cannot be read.
        return "50";
    }

    /**
     * Takes a body that the caller has already read into a string. The throwable only selects the
     * branch; its own body is not read on the HTTP paths.
     */
    public static String getErrorMessageFromBody(String responseBody, Context context, boolean isButtonUpdateCaptchaAllowed, Throwable e) {
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 401) {
                ErrorMessage error = ApiErrorMapper.parseError(responseBody);
                // Unlike getErrorMessage, the 401 path here formats the message resource with the
                // stored arguments; a code the app doesn't know keeps the server's text.
                return error.isTextMessage() ? error.getMessage() :
                        context.getString(error.getMessageResId(), error.getFormatArgs());
            } else {
                ErrorMessage errorMessage = ApiErrorMapper.parseError(responseBody);
                errorMessage = mapErr313(context, errorMessage, isButtonUpdateCaptchaAllowed);
                errorMessage = mapSpecialErrorCode(context, errorMessage);
                errorMessage = mapErr316(context, errorMessage);
                return errorMessage.isTextMessage() ? errorMessage.getMessage() :
                        context.getString(errorMessage.getMessageResId());
            }
        } else if (e instanceof SocketTimeoutException) {
            return context.getString(R.string.timeout_error);
        } else if (e instanceof IOException) {
            return context.getString(R.string.network_error);
        } else {
            return e.getMessage();
        }
    }

    public static String parseErrorMessage(String responseBody) {
        return ApiErrorMapper.getAction(responseBody);
    }


    /**
     * Compares the text of the code resource with the text of title_err313, not the ids, so any
     * code resource with equal text matches. The flag chooses text_err3131 when true and
     * text_err3132 when false; the two checks exclude each other.
     */
    private static ErrorMessage mapErr313(Context context, ErrorMessage errorMessage, boolean isCaptchaUpdateButtonAllowed) {
        ErrorMessage message = errorMessage;
        int code = errorMessage.getCodeResId();
        if (code != 0 && (context.getResources().getString(code).equals(context.getResources().getString(R.string.title_err313))
                && isCaptchaUpdateButtonAllowed)) {
            message = ErrorMessage.ofMessageRes(R.string.text_err3131);
        }
        if (code != 0 && (context.getResources().getString(code).equals(context.getResources().getString(R.string.title_err313))
                && !isCaptchaUpdateButtonAllowed)) {
            message = ErrorMessage.ofMessageRes(R.string.text_err3132);
        }
        return message;
    }

    /**
     * ERR318 and ERR322 become plain text from their message resource. Unlike mapErr316, this text
     * is not formatted with the stored arguments, so the caller returns it directly.
     */
    private static ErrorMessage mapSpecialErrorCode(Context context, ErrorMessage errorMessage) {
        ErrorMessage message = errorMessage;
        int errorCodeId = errorMessage.getCodeResId();
        if (errorCodeId != 0) {
            String errorCode = context.getResources().getString(errorCodeId);
            if (errorCode.equals("ERR318") || errorCode.equals("ERR322")) {
                message = ErrorMessage.ofMessage(context.getString(errorMessage.getMessageResId()));
            }
        }
        return message;
    }

}
