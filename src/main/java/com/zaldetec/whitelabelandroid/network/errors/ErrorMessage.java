/*
 * Holds an error in one of three forms: a code and message resource pair, a message resource
 * alone, or plain text. A resource id of 0 means no resource. The three predicates tell callers
 * such as MvpViewHelper which form to display.
 */
package com.zaldetec.whitelabelandroid.network.errors;

import android.text.TextUtils;

public class ErrorMessage {
    private int codeResId = 0;
    private int messageResId = 0;
    private String message = "";

    /**
     * Passed as a single format argument when the message resource is formatted; stays null unless
     * it is set.
     */
    private String formatArgs;

    public ErrorMessage(String message) {
        this.message = message;
    }

    private ErrorMessage(int codeResId, int messageResId) {
        this.codeResId = codeResId;
        this.messageResId = messageResId;
    }

    public static ErrorMessage ofMessageRes(int messageResId) {
        return new ErrorMessage(0, messageResId);
    }

    public static ErrorMessage ofMessage(String message) {
        return new ErrorMessage(message);
    }

    public static ErrorMessage ofCode(int codeResId, int messageResId) {
        return new ErrorMessage(codeResId, messageResId);
    }

    public String getMessage() {
        return message;
    }

    public int getCodeResId() {
        return codeResId;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public boolean isResourceMessage() {
        return codeResId == 0 && messageResId != 0;
    }

    public boolean isTextMessage() {
        // Empty or null text counts as no message. A holder with only a code id therefore matches
        // none of the three predicates.
        return codeResId == 0 && messageResId == 0 && !TextUtils.isEmpty(message);
    }

    public boolean hasErrorCode() {
        return codeResId != 0 && messageResId != 0;
    }

    public String getFormatArgs() {
        return formatArgs;
    }

    public void setFormatArgs(String formatArgs) {
        this.formatArgs = formatArgs;
    }
}
