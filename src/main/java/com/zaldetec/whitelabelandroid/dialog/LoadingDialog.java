/*
 * Shows a non-cancellable dialog with the given message and returns it, so the caller dismisses it
 * when loading ends. Tapping the description view is the only way the dialog itself offers to
 * close.
 */
package com.zaldetec.whitelabelandroid.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.util.ViewUtils;

public class LoadingDialog {
    public static AlertDialog showLoading(Context context, String message) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null, false);
        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        TextView tvDescription = dialogView.findViewById(R.id.tvDescription);
        tvMessage.setText(message);
        AlertDialog dialog = ViewUtils.createAlertDialogBuilder(context)
                .setView(dialogView)
                .setCancelable(false)
                .show();


        // The click listener is attached after show() because it needs the created dialog
        // instance.
        tvDescription.setOnClickListener(v -> {
            dialog.dismiss();
        });
        return dialog;
    }
}
