/*
 * Shows an icon, a name label, a switch and an underline, inflated from view_image_text_switch and
 * set up from XML attributes. Each constructor calls initView. initView inflates the layout into
 * this view, binds the child fields with ButterKnife and then applies the styled attributes. The
 * binding has to come first, because applyAttributes writes to those fields. Callers control the
 * switch only through setChecked and setOnCheckedChangeListener, which forward to the inner
 * Switch.
 */
package com.zaldetec.whitelabelandroid.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.StyleableAttrs;

public class IconTextSwitchView extends LinearLayout {
    @BindView(R.id.ivPaymentOptionIcon)
    ImageView ivPaymentOptionIcon;
    @BindView(R.id.sSwitch)
    Switch sSwitch;
    @BindView(R.id.tvPaymentOptionName)
    TextView tvPaymentOptionName;
    @BindView(R.id.underline)
    View underline;

    public IconTextSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    public IconTextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children are added to this layout and the returned
        // view is this layout itself.
        View view = inflater.inflate(R.layout.view_image_text_switch, this, true);

        ButterKnife.bind(this, view);
        applyAttributes(context, attrs, defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by index into StyleableAttrs.IconTextSwitchView: index 3 is the name
        // text, 2 the icon drawable, 0 the disabled flag and 1 the underline flag, and both flags
        // default to false.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.IconTextSwitchView, defStyleAttr, 0);
        String paymentOptionName = styledAttributes.getString(3);
        Drawable drawable = styledAttributes.getDrawable(2);
        boolean disabled = styledAttributes.getBoolean(0, false);
        boolean hideUnderline = styledAttributes.getBoolean(1, false);
        // Every value is copied out before recycle, because the TypedArray must not be used once
        // it is returned to the pool.
        styledAttributes.recycle();

        tvPaymentOptionName.setText(paymentOptionName);
        ivPaymentOptionIcon.setImageDrawable(drawable);
        // INVISIBLE rather than GONE keeps the underline's space, so the row's height does not
        // change when the underline is hidden.
        underline.setVisibility(hideUnderline ? INVISIBLE : VISIBLE);

        // Disabling only greys the icon and label; the switch itself stays enabled and still
        // responds.
        if (disabled) {
            tintDisabled(context);
        }
    }

    public void setChecked(boolean enabled) {
        sSwitch.setChecked(enabled);
    }

    public IconTextSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * SRC_IN replaces the icon's colours with black_38 while keeping its alpha shape, and the
     * label text gets the same colour.
     */
    private void tintDisabled(Context context) {
        int color = ContextCompat.getColor(context, R.color.black_38);
        ivPaymentOptionIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        tvPaymentOptionName.setTextColor(color);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        sSwitch.setOnCheckedChangeListener(listener);
    }
}
