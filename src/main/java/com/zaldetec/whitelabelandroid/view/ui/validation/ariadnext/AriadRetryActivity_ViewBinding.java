/*
 * Binds the subtitle view into the activity. The lookup fails if tvSubTitle is missing or is not a
 * TextView, and unbind leaves the field set.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class AriadRetryActivity_ViewBinding implements Unbinder {

    public AriadRetryActivity_ViewBinding(AriadRetryActivity activity, View source) {
        activity.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'mTvSubTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
