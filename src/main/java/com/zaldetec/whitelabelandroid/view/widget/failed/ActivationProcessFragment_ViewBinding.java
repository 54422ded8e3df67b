/*
 * ButterKnife binding for ActivationProcessFragment. The constructor finds each of the four views
 * in source by id and assigns it to the matching fragment field.
 */
package com.zaldetec.whitelabelandroid.view.widget.failed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldetec.whitelabelandroid.R;

public class ActivationProcessFragment_ViewBinding implements Unbinder {

    public ActivationProcessFragment_ViewBinding(ActivationProcessFragment target, View source) {

        // findRequiredViewAsType throws when a view is absent or of another type, so the layout
        // must hold all four ids.
        target.tvWrongHeader = Utils.findRequiredViewAsType(source, R.id.tvWrongHeader, "field 'tvWrongHeader'", TextView.class);
        target.tvWrongDescription = Utils.findRequiredViewAsType(source, R.id.tvWrongDesc, "field 'tvWrongDescription'", TextView.class);
        target.bGotIt = Utils.findRequiredViewAsType(source, R.id.bGotIt, "field 'bGotIt'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    }

    /**
     * Does nothing, so the fragment fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
