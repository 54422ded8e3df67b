// Stand-in for the identity-capture SDK's BulletStepView (the SDK is not served): one numbered step of the welcome
// list, with an optional icon and a separator line under it.
package com.ixsafen.android.sdk.capture.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BulletStepView extends LinearLayout {
    private final TextView number;
    private final TextView message;
    private final ImageView icon;
    private final View separator;

    public BulletStepView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        number = new TextView(context);
        message = new TextView(context);
        icon = new ImageView(context);
        icon.setVisibility(GONE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        number.setPadding(0, padding, padding, padding);
        message.setPadding(0, padding, padding, padding);
        row.addView(number);
        row.addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(icon);
        separator = new View(context);
        separator.setBackgroundColor(0x1F000000);
        addView(row);
        addView(separator, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    public void setStepInfo(int stepNumber, String text) {
        number.setText(String.valueOf(stepNumber));
        message.setText(text);
    }

    public void hideSeparator(boolean hide) {
        separator.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
        icon.setVisibility(VISIBLE);
    }
}
