/*
 * Shows a one-time password with a countdown measured from when the password was issued, not from
 * when the dialog opens. The remaining lifetime is the validity period minus the time already
 * passed since the given timestamp. A Timer then ticks every second, updates the label and
 * dismisses the dialog at zero. The Close button, the dismiss listener and the cancel listener all
 * lead to the timer being cancelled.
 */
package com.zaldetec.whitelabelandroid.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.util.DateUtils;
import com.zaldetec.whitelabelandroid.util.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class OtpDialog {
    public static AlertDialog showOtp(Context context, String password, String message, long time, long passwordValidSeconds) {
        View dialogView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.dialog_otp, null, false);

        TextView tvCode = dialogView.findViewById(R.id.tvCode);
        TextView tvDescription = dialogView.findViewById(R.id.tvDescription);
        TextView tvTimeLeft = dialogView.findViewById(R.id.tvTimeLeft);

        StringBuilder strBuilder = new StringBuilder();
        char[] pinDigits = password.toCharArray();
        for (int i = 0; i < pinDigits.length; i++) {
            char digit = pinDigits[i];
            strBuilder.append(digit);

            if (i + 1 < pinDigits.length) {
                strBuilder.append(" ");
            }
        }
        tvCode.setText(strBuilder.toString());
        // Unlike the PIN dialogs, the description holds the caller's message and is not a close
        // control; closing goes through the positive button.
        tvDescription.setText(message);

        long currentTime = DateUtils.currentTimeMillis();
        Timber.d("currtime = %s", currentTime);
        // For example, a password valid for 120 seconds and issued 20 seconds ago gives 120000 -
        // 20000 = 100000 ms, and the first tick shows 99 seconds. If the password is already 119
        // seconds or more old, the first tick drops to zero or below and dismisses at once.
        long liveTime = TimeUnit.SECONDS.toMillis(passwordValidSeconds) - (currentTime - time);
        Timer timer = new Timer();

        AlertDialog dialog = ViewUtils.createAlertDialogBuilder(context)
                .setView(dialogView)
                .setPositiveButton(R.string.close, (dialogInterface, i) ->
                        dialogInterface.dismiss())
                .setOnDismissListener(dialogInterface -> {
                    timer.cancel();
                    timer.purge();
                })
                .setOnCancelListener(dialogInterface -> {
                    timer.cancel();
                    timer.purge();
                })
                .setCancelable(false)
                .show();

        timer.schedule(new TimerTask() {
            private long millis = liveTime;
            private int redColor = ContextCompat.getColor(context, R.color.red);
            private int darkColor = ContextCompat.getColor(context, R.color.dark);

            @Override
            public void run() {
                millis -= 1000;
                if (millis <= 0) {
                    dialog.dismiss();
                }
                final String formattedTime = DateUtils.formatTime(millis, DateUtils.TIME_FORMAT);
                final String messageText = context.getString(R.string.password_valid_for, formattedTime);
                tvTimeLeft.post(() -> {
                    tvTimeLeft.setText(messageText);
                    // The warning colour applies from one minute remaining, not from 30 seconds as
                    // in the card dialogs.
                    boolean isTooTight = millis <= TimeUnit.MINUTES.toMillis(1);
                    tvTimeLeft.setTextColor(isTooTight ? redColor : darkColor);
                });
            }
        }, 0L, 1000L);

        return dialog;
    }
}
