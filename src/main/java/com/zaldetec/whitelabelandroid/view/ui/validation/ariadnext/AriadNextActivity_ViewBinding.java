/*
 * Binds the eleven views of the identity-confirmation screen straight into the activity's fields,
 * taken from the source view. A missing id makes construction fail, and the quoted string names
 * the field in that failure. This class extends no parent binding, so only these eleven fields are
 * set.
 */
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
 * Looks up every field by id when the object is built. Utils.findRequiredViewAsType also checks each view's type, while
 * the line view is taken as a plain View.
 */
public class AriadNextActivity_ViewBinding implements Unbinder {

    public AriadNextActivity_ViewBinding(AriadNextActivity activity, View source) {
        activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        activity.mViewline = Utils.findRequiredView(source, R.id.mViewline, "field 'mViewline'");
        activity.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'mTvSubTitle'", TextView.class);
        activity.mTvRGTitle = Utils.findRequiredViewAsType(source, R.id.tvRGTitle, "field 'mTvRGTitle'", TextView.class);
        activity.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
        activity.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
        activity.btnLogOut = Utils.findRequiredViewAsType(source, R.id.btnLogOut, "field 'btnLogOut'", Button.class);
        activity.rbEmail = Utils.findRequiredViewAsType(source, R.id.rbEmail, "field 'rbEmail'", AppCompatRadioButton.class);
        // rbPhoneNumber is read on every Next tap in the form layout, so its binding must succeed.
        activity.rbPhoneNumber = Utils.findRequiredViewAsType(source, R.id.rbPhoneNumber, "field 'rbPhoneNumber'", AppCompatRadioButton.class);
        activity.mRgRegisterType = Utils.findRequiredViewAsType(source, R.id.rgRegisterType, "field 'mRgRegisterType'", RadioGroup.class);
        // mFlEmptyScreen is hidden by all three of the activity's layout methods.
        activity.mFlEmptyScreen = Utils.findRequiredViewAsType(source, R.id.flEmptyScreen, "field 'mFlEmptyScreen'", FrameLayout.class);
    }

    /**
     * Empty: the activity's fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
