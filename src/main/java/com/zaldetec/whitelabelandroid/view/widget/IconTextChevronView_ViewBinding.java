/*
 * Assigns the icon, label and underline views of IconTextChevronView by id; unbind clears nothing.
 */
package com.zaldetec.whitelabelandroid.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class IconTextChevronView_ViewBinding implements Unbinder {
    public IconTextChevronView_ViewBinding(IconTextChevronView target, View source) {
        target.ivPaymentOptionIcon = Utils.findRequiredViewAsType(source, R.id.ivPaymentOptionIcon, "field 'ivPaymentOptionIcon'", ImageView.class);
        target.tvPaymentOptionName = Utils.findRequiredViewAsType(source, R.id.tvPaymentOptionName, "field 'tvPaymentOptionName'", TextView.class);
        // The underline is looked up as a plain View, so a view of any type with that id is
        // accepted and only a missing id throws.
        target.underline = Utils.findRequiredView(source, R.id.underline, "field 'underline'");
    }

    public void unbind() {}
}
