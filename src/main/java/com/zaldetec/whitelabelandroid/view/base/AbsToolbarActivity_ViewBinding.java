/*
 * Binds AbsToolbarActivity's toolbar field to the R.id.toolbar view under the given root.
 * ButterKnife throws when that view is missing or is not a Toolbar.
 */
package com.zaldetec.whitelabelandroid.view.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class AbsToolbarActivity_ViewBinding implements Unbinder {

    public AbsToolbarActivity_ViewBinding(AbsToolbarActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    public void unbind() {}
}
