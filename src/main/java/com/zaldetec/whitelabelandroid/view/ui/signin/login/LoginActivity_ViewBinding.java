/*
 * Finds the user name and password layouts and the login button in the given view and writes them
 * into LoginActivity's fields; unbind leaves them set.
 */
package com.zaldetec.whitelabelandroid.view.ui.signin.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;

/**
 * Binds the two fields and the login button of LoginActivity.
 */
public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup throws if its id is absent from source or the view has another type, and the
     * message names the field.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        target.mTilUsername = Utils.findRequiredViewAsType(source, R.id.tilUsername, "field 'mTilUsername'", TextInputLayout.class);
        target.mTilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'mTilPassword'", TextInputLayout.class);
        target.mBLogin = Utils.findRequiredViewAsType(source, R.id.bLogin, "field 'mBLogin'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
