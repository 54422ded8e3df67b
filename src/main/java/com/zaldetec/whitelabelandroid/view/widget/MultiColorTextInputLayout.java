/*
 * Recolours the EditText underline and the floating label when focus leaves the field, using one
 * colour for an empty field and another for a filled one. The constructors read both colour lists
 * from attributes, falling back to colorPrimary for empty and colorAccent for filled.
 * onFinishInflate attaches the focus-loss handler. The handler picks a colour and applies it to
 * the EditText background tint and, through reflection on private TextInputLayout members, to the
 * label.
 */
package com.zaldetec.whitelabelandroid.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.StyleableAttrs;
import com.zaldetec.whitelabelandroid.util.ViewUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MultiColorTextInputLayout extends TextInputLayout {
    /**
     * Both tints stay null when the view is built without an AttributeSet, because readAttributes
     * then sets nothing.
     */
    private ColorStateList emptyTint = null;
    private ColorStateList filledTint = null;

    public MultiColorTextInputLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        EditText editText = getEditText();

        // getEditText is null when no EditText child was inflated; in that case no focus handler
        // is attached.
        if (editText == null) {
            return;
        }
        ViewUtils.setFocusChangeListener(editText, (v, hasFocus) -> {
            if (!hasFocus) {
                // post defers the recolour until after the current focus-change handling has
                // finished.
                post(() -> {
                    // Only isEmpty is checked, so a field holding just a space still counts as
                    // filled and gets filledTint.
                    ColorStateList color = editText.getText().toString().isEmpty() ? emptyTint : filledTint;

                    editText.setBackgroundTintList(color);
                    forceLabelColor(this, color);
                });
            }
        });
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.MultiColorTextInputLayout);

            // Index 0 is the empty-state colour and index 1 the filled-state colour; hasValue
            // separates an absent attribute, which falls back to a theme colour, from a set one.
            if (typedArray.hasValue(0)) {
                emptyTint = typedArray.getColorStateList(0);
            } else {
                emptyTint = ContextCompat.getColorStateList(context, R.color.colorPrimary);
            }
            if (typedArray.hasValue(1)) {
                filledTint = typedArray.getColorStateList(1);
            } else {
                filledTint = ContextCompat.getColorStateList(context, R.color.colorAccent);
            }
            typedArray.recycle();
        }
    }

    public MultiColorTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MultiColorTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Writes the same colour into both the default and the focused label-colour fields, then calls
     * updateLabelState(true) to redraw the label. Any reflection failure, such as a missing
     * member, is only printed, and the label keeps its previous colour.
     */
    private void forceLabelColor(TextInputLayout layout, ColorStateList color) {
        try {
            Field mDefaultTextColor = TextInputLayout.class.getDeclaredField("mDefaultTextColor");
            Field mFocusedTextColor = TextInputLayout.class.getDeclaredField("mFocusedTextColor");
            Method updateLabelState = TextInputLayout.class.getDeclaredMethod("updateLabelState", boolean.class);

            mDefaultTextColor.setAccessible(true);
            mFocusedTextColor.setAccessible(true);

            mDefaultTextColor.set(layout, color);
            mFocusedTextColor.set(layout, color);

            updateLabelState.setAccessible(true);
            updateLabelState.invoke(layout, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
