/*
 * Connects the eleven @BindView fields of ProfileActivity to the inflated layout, after the parent
 * binding has run. Every lookup is required, so a layout missing any id fails when the binding is
 * built, and the error names the field. The typed lookups also check the widget class. Changing a
 * row's widget type in the layout therefore breaks here before ProfileActivity.onCreate wires its
 * listeners.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;
import com.zaldetec.whitelabelandroid.view.widget.IconTextChevronView;
import com.zaldetec.whitelabelandroid.view.widget.IconTextSwitchView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds every profile view; the ixsafen layout is kept as a plain View because only its visibility
 * matters.
 */
public class ProfileActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    // The parent binding runs first, then the profile fields are filled.
    super(target, source);

    // The avatar is bound as CircleImageView, although ProfileActivity does nothing with it in the
    // code here.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    target.mTvUserEmail = Utils.findRequiredViewAsType(source, R.id.tvUserEmail, "field 'mTvUserEmail'", TextView.class);
    target.mVChangePasscode = Utils.findRequiredViewAsType(source, R.id.vChangePasscode, "field 'mVChangePasscode'", IconTextChevronView.class);
    target.mVContactSupport = Utils.findRequiredViewAsType(source, R.id.vContactSupport, "field 'mVContactSupport'", IconTextChevronView.class);
    target.mVGenerateReport = Utils.findRequiredViewAsType(source, R.id.vGenerateReport, "field 'mVGenerateReport'", IconTextChevronView.class);
    target.mVTwoFactorAuth = Utils.findRequiredViewAsType(source, R.id.vTwoFactorAuth, "field 'mVTwoFactorAuth'", IconTextChevronView.class);
    // The switch is typed as IconTextSwitchView because ProfileActivity calls setChecked and
    // setOnCheckedChangeListener on it.
    target.mSUseFingerprint = Utils.findRequiredViewAsType(source, R.id.sUseFingerprint, "field 'mSUseFingerprint'", IconTextSwitchView.class);
    target.mVLogOut = Utils.findRequiredViewAsType(source, R.id.vLogOut, "field 'mVLogOut'", IconTextChevronView.class);
    // A TextView is enough here: the activity only attaches a debounced click listener.
    target.mIxsafenStart = Utils.findRequiredViewAsType(source, R.id.ixsafenStart, "field 'mIxsafenStart'", TextView.class);
    // This is the only untyped lookup, so no class check is made for this id.
    target.mIxsafenLayout = Utils.findRequiredView(source, R.id.ixsafenLayout, "field 'mIxsafenLayout'");
  }
}
