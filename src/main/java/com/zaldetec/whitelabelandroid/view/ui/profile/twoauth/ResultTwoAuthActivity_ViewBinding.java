/*
 * Binds the description text, Done button and status animation of ResultTwoAuthActivity by id;
 * ButterKnife.bind in that activity builds it. findRequiredViewAsType throws if a view is missing
 * or mistyped, and unbind does nothing, so the fields keep their views.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.twoauth;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldetec.whitelabelandroid.R;

public class ResultTwoAuthActivity_ViewBinding implements Unbinder {
    public ResultTwoAuthActivity_ViewBinding(ResultTwoAuthActivity target, View source) {

        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mTvDescription'", TextView.class);
        target.mBtnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'mBtnDone'", Button.class);
        target.mLavStatus = Utils.findRequiredViewAsType(source, R.id.lavStatus, "field 'mLavStatus'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {}
}
