/*
 * Builds a vertical row from an inflated layout and fills its icon, label and underline from the
 * XML attributes given at construction; every constructor ends in initView.
 */
package com.zaldetec.whitelabelandroid.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.StyleableAttrs;

/**
 * Tappable row showing an icon, a label and a chevron, with an optional underline; the click
 * listener is set on the row itself.
 */
public class IconTextChevronView extends LinearLayout {
    @BindView(R.id.ivPaymentOptionIcon)
    ImageView ivPaymentOptionIcon;
    @BindView(R.id.tvPaymentOptionName)
    TextView tvPaymentOptionName;
    @BindView(R.id.underline)
    View underline;

    /**
     * With no attributes, every value falls back to its default: no label, no icon and a visible
     * underline.
     */
    public IconTextChevronView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public IconTextChevronView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public IconTextChevronView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is passed on to obtainStyledAttributes, so a theme style can supply the
        // defaults; the other two constructors pass 0.
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.view_image_text_chevron, this, true);
        // Binding must come before the attribute values are applied below, because those calls go
        // through these fields.
        ButterKnife.bind(this, view);

        // Indices follow StyleableAttrs.IconTextChevronView: 0 hideUnderline, 1 icon, 2 name.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.IconTextChevronView, defStyleAttr, 0);
        boolean hideUnderline = styledAttributes.getBoolean(0, false);
        Drawable drawable = styledAttributes.getDrawable(1);
        String name = styledAttributes.getString(2);
        // All three values are read before recycle, and after recycle the TypedArray must not be
        // used.
        styledAttributes.recycle();

        tvPaymentOptionName.setText(name);
        ivPaymentOptionIcon.setImageDrawable(drawable);
        // INVISIBLE, unlike GONE, keeps the underline's space, so a row keeps the same height
        // whether or not the line shows.
        underline.setVisibility(hideUnderline ? INVISIBLE : VISIBLE);
    }
}
