/*
 * Finds tvTitle and tvValue in the source view and assigns them to the target's title and value
 * fields, failing when either one is missing or is not a TextView.
 */
package com.zaldetec.whitelabelandroid.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class SimpleTextWithTitleLayout_ViewBinding implements Unbinder {
    public SimpleTextWithTitleLayout_ViewBinding(SimpleTextWithTitleLayout target, View source) {
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'textViewTitle'", TextView.class);
        target.textViewValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'textViewValue'", TextView.class);
    }

    @Override
    public void unbind() {}
}
