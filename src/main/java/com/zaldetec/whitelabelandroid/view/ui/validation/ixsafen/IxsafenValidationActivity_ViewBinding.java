package com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldetec.whitelabelandroid.R;

/**
 * Looks up each bound view by id and assigns it to the activity's fields; a missing id or a wrong
 * type fails here.
 */
public class IxsafenValidationActivity_ViewBinding implements Unbinder {
    public IxsafenValidationActivity_ViewBinding(IxsafenValidationActivity target, View source) {
        target.mBtnStart = c_2.b(source, R.id.btnStart, "field 'mBtnStart'", Button.class);
        target.mLavStatus = c_2.b(source, R.id.lavStatus, "field 'mLavStatus'", LottieAnimationView.class);
        target.mBtnLogout = c_2.b(source, R.id.btnLogout, "field 'mBtnLogout'", Button.class);
        target.mTvTitle = c_2.b(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = c_2.b(source, R.id.tvSubTitle, "field 'mTvSubTitle'", TextView.class);
        target.mIvIcon = c_2.b(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
        target.flEmptyScreen = c_2.b(source, R.id.flEmptyScreen, "field 'flEmptyScreen'", FrameLayout.class);
        target.srlAccountLayout = c_2.b(source, R.id.srlAccountLayout, "field 'srlAccountLayout'", SwipeRefreshLayout.class);
    }
}
