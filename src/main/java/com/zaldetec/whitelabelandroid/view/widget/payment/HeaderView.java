/*
 * A LinearLayout carrying one header TextView, which the binding class fills from the tvHeader
 * view id.
 */
package com.zaldetec.whitelabelandroid.view.widget.payment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;

public class HeaderView extends LinearLayout {

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    protected HeaderView() {
        super(null);
    }
}
