/*
 * Shows a title and value pair of text views inflated from item_simple_title, with initial texts
 * optionally taken from XML attributes. A long press on the title, the value or the inflated root
 * passes both current texts to an optional OnCopyTextListener. init inflates and binds the fields
 * before registering the long-click handlers and applying the attributes, because both steps need
 * the bound views.
 */
package com.zaldetec.whitelabelandroid.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.StyleableAttrs;

public class SimpleTextWithTitleLayout extends FrameLayout implements View.OnLongClickListener {
    @BindView(R.id.tvTitle)
    TextView textViewTitle;
    @BindView(R.id.tvValue)
    TextView textViewValue;
    OnCopyTextListener copyListener;

    public SimpleTextWithTitleLayout(Context context) {
        super(context);
        init(context, null);
    }

    public SimpleTextWithTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SimpleTextWithTitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_simple_title, this, true);
        // Binding with only the target searches this view, which works because the inflated layout
        // was attached to it.
        ButterKnife.bind(this);

        textViewTitle.setOnLongClickListener(this);
        textViewValue.setOnLongClickListener(this);
        view.setOnLongClickListener(this);

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.SimpleTextWithTitleLayout);

            // Index 0 sets the title and index 1 the value; an absent attribute leaves the text
            // the layout already has.
            if (attributes.hasValue(0)) {
                setTextViewTitle(attributes.getString(0));
            }
            if (attributes.hasValue(1)) {
                setTextViewValue(attributes.getString(1));
            }
            attributes.recycle();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (copyListener != null) {
            copyListener.onCopyText(textViewTitle.getText().toString(), textViewValue.getText().toString());
        }
        // Returning false leaves the long click unconsumed, so the view's default long-press
        // handling still runs after the listener.
        return false;
    }

    public void setOnCopyTextListener(OnCopyTextListener listener) {
        copyListener = listener;
    }

    public void setTextViewTitle(String title) {
        textViewTitle.setText(title);
    }

    public void setTextViewValue(String value) {
        textViewValue.setText(value);
    }

    public interface OnCopyTextListener {
        void onCopyText(String title, String value);
    }
}
