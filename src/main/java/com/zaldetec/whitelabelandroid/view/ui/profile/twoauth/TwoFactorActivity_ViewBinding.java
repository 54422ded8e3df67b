/*
 * Binds the six views of TwoFactorActivity by id after the toolbar activity's own binding: the
 * logo image, the two info texts, the action button, and the alert and trusted-device texts.
 * findRequiredViewAsType throws when a view is missing or has another type, so the bound layout
 * must contain all six ids.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.twoauth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

public class TwoFactorActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
    public TwoFactorActivity_ViewBinding(TwoFactorActivity target, View source) {
        super(target, source);

        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
        target.mTvInfo1 = Utils.findRequiredViewAsType(source, R.id.tvInfo1, "field 'mTvInfo1'", TextView.class);
        target.mTvInfo2 = Utils.findRequiredViewAsType(source, R.id.tvInfo2, "field 'mTvInfo2'", TextView.class);
        target.mBtnEnable = Utils.findRequiredViewAsType(source, R.id.btnEnable, "field 'mBtnEnable'", Button.class);
        target.mTvInfoAlert = Utils.findRequiredViewAsType(source, R.id.tvInfoAlert, "field 'mTvInfoAlert'", TextView.class);
        target.mTvInfoTrusted = Utils.findRequiredViewAsType(source, R.id.tvInfoTrusted, "field 'mTvInfoTrusted'", TextView.class);
    }
}
