/*
 * Builds and shows a non-cancellable prompt and returns it so callers can dismiss it. The positive
 * button opens the two-factor screen with auto-enable turned on, and the negative button just
 * closes the prompt.
 */
package com.zaldetec.whitelabelandroid.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.ViewUtils;

public class Enable2faDialog {
    public static AlertDialog showEnable2fa(Context context) {
        return ViewUtils.createAlertDialogBuilder(context)
                .setView(R.layout.dialog_enable_2fa)
                .setCancelable(false)
                .setPositiveButton(R.string.enable, (d,w) ->
                        ActivityNavigator.startTwoFactorWithAutoEnable(context, true))
                .setNegativeButton(R.string.cancel, ((dialogInterface, i) ->
                        dialogInterface.dismiss()))
                .show();
    }
}
