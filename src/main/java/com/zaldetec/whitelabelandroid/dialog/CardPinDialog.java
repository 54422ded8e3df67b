/*
 * Shows a PIN in a non-cancellable dialog for about a minute with a per-second countdown, using
 * the same timer pattern as the card details dialog. Digits are separated by single spaces. The
 * timer is cancelled from both the dismiss and cancel listeners, and tapping the description text
 * closes the dialog early.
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

public class CardPinDialog {
    public static AlertDialog showCardPin(Context context, String password) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_card_pin, null, false);

        TextView tvCode = dialogView.findViewById(R.id.tvCode);
        TextView tvDescription = dialogView.findViewById(R.id.tvDescription);
        TextView tvTimeLeft = dialogView.findViewById(R.id.tvTimeLeft);

        StringBuilder strBuilder = new StringBuilder();
        char[] pinDigits = password.toCharArray();
        for (int i = 0; i < pinDigits.length; i++) {
            char digit = pinDigits[i];
            strBuilder.append(digit);

            // Puts one space between characters and none at the end: a PIN of 1234 is shown as 1 2
            // 3 4, and an empty password leaves the text empty.
            if (i + 1 < pinDigits.length) {
                strBuilder.append(" ");
            }
        }
        tvCode.setText(strBuilder.toString());

        Timber.d("currtime = %s", DateUtils.currentTimeMillis());
        long liveTime = 60 * 1000L;
        Timer timer = new Timer();

        AlertDialog dialog = ViewUtils.createAlertDialogBuilder(context)
                .setView(dialogView)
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


        // Because the dialog is not cancellable, this tap and the timer's expiry are the two ways
        // it closes itself; the caller can still dismiss the returned dialog.
        tvDescription.setOnClickListener(v -> {
            dialog.dismiss();
        });

        timer.schedule(new TimerTask() {
            private long millis = liveTime;
            private int redColor = ContextCompat.getColor(context, R.color.red);
            private int darkColor = ContextCompat.getColor(context, R.color.dark);

            @Override
            public void run() {
                // Subtracting before formatting means the first run, scheduled with zero delay,
                // already shows 59 seconds. Once millis reaches 0 the dialog is dismissed and its
                // listener stops the timer.
                millis -= 1000;
                if (millis <= 0) {
                    dialog.dismiss();
                }
                final String formattedTime = DateUtils.formatTime(millis, DateUtils.TIME_FORMAT);
                final String messageText = context.getString(R.string.pin_valid_for, formattedTime);
                tvTimeLeft.post(() -> {
                    tvTimeLeft.setText(messageText);
                    // The colour switches to red once 30 seconds or fewer remain.
                    boolean isTooTight = millis <= TimeUnit.SECONDS.toMillis(30);
                    tvTimeLeft.setTextColor(isTooTight ? redColor : darkColor);
                });
            }
        }, 0L, 1000L);

        return dialog;
    }
}
