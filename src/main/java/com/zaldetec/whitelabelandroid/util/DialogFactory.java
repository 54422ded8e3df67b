/*
 * Builds a yes/cancel confirmation dialog and an update prompt, both with the message tinted via
 * ViewUtils.createColoredText. createConfirmDialog returns an unshown dialog for the caller to
 * show, while showUpdateDialog builds and shows its dialog at once.
 */
package com.zaldetec.whitelabelandroid.util;

import android.content.Context;
import android.text.SpannableString;

import androidx.appcompat.app.AlertDialog;

import com.zaldetec.whitelabelandroid.R;

public class DialogFactory {

    public static AlertDialog createConfirmDialog(Context context, Runnable onConfirm,String messageTitle,String message) {

        SpannableString messageSpan = ViewUtils.createColoredText(context, message, R.color.black_54);

        return new AlertDialog.Builder(context)
                .setTitle(messageTitle)
                .setMessage(messageSpan)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // The confirm callback runs first and the dialog closes after it; cancel only
                    // closes the dialog and calls nothing.
                    onConfirm.run();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
    }

    /**
     * Uses ViewUtils.createAlertDialogBuilder, so this dialog takes the app's dialog theme, unlike
     * createConfirmDialog's plain builder. The app name is substituted into the message string.
     */
    public static void showUpdateDialog(Context context, Runnable onConfirm) {

        String message = context.getString(R.string.au_message, context.getString(R.string.app_name));

        SpannableString messageSpan = ViewUtils.createColoredText(context, message, R.color.black_54);

        ViewUtils.createAlertDialogBuilder(context)
                .setTitle(R.string.au_title)
                .setMessage(messageSpan)
                .setPositiveButton(R.string.au_update, (dialog_, which) -> {
                    onConfirm.run();
                    dialog_.dismiss();
                })
                .setNegativeButton(R.string.au_later, (dialog_, which) -> {
                    dialog_.dismiss();
                })
                .show();
    }
}
