/*
 * ButterKnife binding for ResetPinActivity: after the toolbar activity's binding runs, it finds
 * the password layout and the reset button in source by id and stores them in the target's fields.
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.resetpin;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity_ViewBinding;

public class ResetPinActivity_ViewBinding extends AbsToolbarActivity_ViewBinding {
    public ResetPinActivity_ViewBinding(ResetPinActivity target, View source) {
        super(target, source);

        target.mTilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'mTilPassword'", TextInputLayout.class);
        target.mBResetPasscode = Utils.findRequiredViewAsType(source, R.id.bResetPasscode, "field 'mBResetPasscode'", Button.class);
    }
}
