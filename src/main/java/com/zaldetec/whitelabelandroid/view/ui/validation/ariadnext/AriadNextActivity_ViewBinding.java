package com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

/**
 * Looks up every field by id when the object is built. Utils.b also checks each view's type, while
 * the line view is taken as a plain View.
 */
public class AriadNextActivity_ViewBinding implements Unbinder {

    public AriadNextActivity_ViewBinding(AriadNextActivity activity, View source) {
        activity.mTvTitle = Utils.b(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        activity.mViewline = Utils.a(source, R.id.mViewline, "field 'mViewline'");
        activity.mTvSubTitle = Utils.b(source, R.id.tvSubTitle, "field 'mTvSubTitle'", TextView.class);
        activity.mTvRGTitle = Utils.b(source, R.id.tvRGTitle, "field 'mTvRGTitle'", TextView.class);
        activity.mIvIcon = Utils.b(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
        activity.btnNext = Utils.b(source, R.id.btnNext, "field 'btnNext'", Button.class);
        activity.btnLogOut = Utils.b(source, R.id.btnLogOut, "field 'btnLogOut'", Button.class);
        activity.rbEmail = Utils.b(source, R.id.rbEmail, "field 'rbEmail'", AppCompatRadioButton.class);
        activity.rbPhoneNumber = Utils.b(source, R.id.rbPhoneNumber, "field 'rbPhoneNumber'", AppCompatRadioButton.class);
        activity.mRgRegisterType = Utils.b(source, R.id.rgRegisterType, "field 'mRgRegisterType'", RadioGroup.class);
        activity.mFlEmptyScreen = Utils.b(source, R.id.flEmptyScreen, "field 'mFlEmptyScreen'", FrameLayout.class);
    }
}
