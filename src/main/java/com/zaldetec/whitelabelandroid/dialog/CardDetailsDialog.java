/*
 * Shows a non-cancellable dialog with a card's number, expiry and CVC, and closes it by itself
 * after about a minute. The number is split into groups of four and the expiry is shortened to
 * month and two-digit year. A java.util.Timer ticks once a second to update a countdown line. Both
 * the dismiss and cancel listeners stop the timer, so the ticking ends whether the countdown, a
 * tap on the description or the caller closes the dialog.
 */
package com.zaldetec.whitelabelandroid.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.api.model.response.CardDetailsResponse;
import com.zaldetec.whitelabelandroid.util.DateUtils;
import com.zaldetec.whitelabelandroid.util.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class CardDetailsDialog {
    public static AlertDialog showCardDetails(Context context, CardDetailsResponse details) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_card_details, null, false);

        TextView tvCardNumber = dialogView.findViewById(R.id.tvCardNumber);
        TextView tvExp = dialogView.findViewById(R.id.tvExp);
        TextView tvCvc = dialogView.findViewById(R.id.tvCvc);
        TextView tvDescription = dialogView.findViewById(R.id.tvDescription);
        TextView tvTimeLeft = dialogView.findViewById(R.id.tvTimeLeft);

        StringBuilder strBuilder = new StringBuilder();
        char[] cardDigits = details.getNumber().toCharArray();
        for (int i = 0; i < cardDigits.length; i++) {
            char digit = cardDigits[i];
            strBuilder.append(digit);

            // Three spaces go after the 4th, 8th and 12th digit but never after the last one: a
            // 16-digit number becomes four groups of four, and a 12-digit number gets no trailing
            // gap.
            if ((i + 1 < cardDigits.length) && (i == 3 || i == 7 || i == 11)) {
                strBuilder.append("   ");
            }
        }
        tvCardNumber.setText(strBuilder.toString());

        String[] expDateArr = details.getExpiryDate().split("-");
        // Expects a year-month value with a four-digit year. For example 2027-05 splits into
        // [2027, 05] and is shown as 05/27, built from the month plus the year's third and fourth
        // characters.
        tvExp.setText(String.format("%s/%s%s", expDateArr[1], expDateArr[0].toCharArray()[2], expDateArr[0].toCharArray()[3]));

        tvCvc.setText(details.getCvc2());

        Timber.d("currtime = %s", DateUtils.currentTimeMillis());
        // The countdown here always starts at 60 seconds, whatever the card data holds.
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


        tvDescription.setOnClickListener(v -> {
            dialog.dismiss();
        });

        timer.schedule(new TimerTask() {
            private long millis = liveTime;
            private int redColor = ContextCompat.getColor(context, R.color.red);
            private int darkColor = ContextCompat.getColor(context, R.color.dark);

            @Override
            public void run() {
                // The first run has zero delay and subtracts before formatting, so the text starts
                // at 59 seconds. The 60th tick reaches 0 and dismisses the dialog, about 59
                // seconds after it opened, and the dismiss listener then cancels the timer.
                millis -= 1000;
                if (millis <= 0) {
                    dialog.dismiss();
                }
                final String formattedTime = DateUtils.formatTime(millis, DateUtils.TIME_FORMAT);
                final String messageText = context.getString(R.string.pin_valid_for, formattedTime);
                tvTimeLeft.post(() -> {
                    tvTimeLeft.setText(messageText);
                    boolean isTooTight = millis <= TimeUnit.SECONDS.toMillis(30);
                    tvTimeLeft.setTextColor(isTooTight ? redColor : darkColor);
                });
            }
        }, 0L, 1000L);

        return dialog;
    }
}
