/*
 * A switch with a text label whose setters forward to the child fields mSwCheck and mTvText. The
 * constructors inflate and bind nothing, so those fields are set only when something else binds
 * them. Every setter needs that binding done first.
 */
package com.zaldetec.whitelabelandroid.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;

public class TextSwitchView extends FrameLayout {
    @BindView(R.id.swCheck)
    Switch mSwCheck;
    @BindView(R.id.tvText)
    TextView mTvText;

    public void setChecked(boolean checked) {
        mSwCheck.setChecked(checked);
    }

    public void setListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwCheck.setOnCheckedChangeListener(listener);
    }

    public void setText(CharSequence text) {
        mTvText.setText(text);
    }

    /**
     * Takes a string resource id rather than a number to display.
     */
    public void setText(int text) {
        mTvText.setText(text);
    }

    protected TextSwitchView() {
        super(null);
    }

    public TextSwitchView(Context context) {
        super(context);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
