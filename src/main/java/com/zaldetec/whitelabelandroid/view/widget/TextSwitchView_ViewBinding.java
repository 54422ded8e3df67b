/*
 * Assigns the target's text and switch fields from the tvText and swCheck views found in the
 * source, failing when either one is missing or of the wrong type.
 */
package com.zaldetec.whitelabelandroid.view.widget;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class TextSwitchView_ViewBinding implements Unbinder {
    public TextSwitchView_ViewBinding(TextSwitchView target, View source) {
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'mTvText'", TextView.class);
        target.mSwCheck = Utils.findRequiredViewAsType(source, R.id.swCheck, "field 'mSwCheck'", Switch.class);
    }

    @Override
    public void unbind() {}
}
