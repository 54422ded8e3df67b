/*
 * Fills the activity's two view fields by id from the source view, after the parent binding has
 * run. findRequiredViewAsType fails if a view is missing or has the wrong type, and the quoted
 * string names the field in that failure.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.setupcompleted;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

public class SetupCompletedActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {

    public SetupCompletedActivity_ViewBinding(SetupCompletedActivity activity, View source) {
        super(activity, source);

        activity.mBGotIt = Utils.findRequiredViewAsType(source, R.id.bGotIt, "field 'mBGotIt'", Button.class);
        activity.mIvStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'mIvStatus'", LottieAnimationView.class);
    }
}
