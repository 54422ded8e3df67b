/*
 * Builds a row of single-digit input cells that share the row width by weight. The superclass
 * constructor calls init, which sets the margin, loads the font, reads the styled attributes and
 * rebuilds the cells through addCell. Each cell is a single-mode LinkedEditText that takes one
 * digit. It is wired to the superclass touch listener and text callback, then added to both cells
 * and the layout.
 */
package com.zaldetec.whitelabelandroid.view.widget.dashed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.StyleableAttrs;
import com.zaldetec.whitelabelandroid.util.TestEnvironment;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.widget.SegmentedInputView;

public class DashedEditText extends SegmentedInputView {

    // Set by init, which the superclass constructor calls, so they carry no initialisers that
    // would run afterwards and overwrite them.
    private int marginPx;
    private float weight;
    private boolean cursorVisible;

    public DashedEditText(Context context) {
        super(context);
    }


    @Override
    protected float getDefaultTextSize() {
        return 24;
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // Computed before rebuildCells because addCell uses it as the left and right margin,
        // leaving 2dp between neighbouring cells.
        marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        // Skipped in the layout editor and under Robolectric, so typeface keeps whatever value the
        // superclass holds.
        if (!isInEditMode() && !TestEnvironment.isRobolectric()) {
            typeface = ResourcesCompat.getFont(context, R.font.robotomedium);
        }
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.DashedEditText);
            // The text size falls back to 24 via getDefaultTextSize, the weight to 1, and the
            // cursor to hidden.
            textSize = typedArray.getFloat(2, getDefaultTextSize());
            weight = typedArray.getFloat(3, 1.0f);
            cursorVisible = typedArray.getBoolean(1, false);
            pattern = typedArray.getString(0);
            typedArray.recycle();
        }
        rebuildCells();
    }

    public DashedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void addCell(ViewGroup layout) {
        LinkedEditText inputField = new LinkedEditText(getContext());
        // Width 0 with a weight makes LinearLayout split the row among the cells in proportion to
        // weight, so equal weights give equal cells.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
        params.setMargins(marginPx, 0, marginPx, 0);
        // In single mode one character moves focus to the next cell, and delete clears this cell
        // or, when it is empty, the previous one.
        inputField.setType(LinkedEditText.INPUT_TYPE_SINGLE);
        inputField.setLayoutParams(params);
        inputField.setPadding(0, 0, 0, 0);
        inputField.setTextAlignment(EditText.TEXT_ALIGNMENT_GRAVITY);
        inputField.setGravity(Gravity.CENTER);
        inputField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        try {
            inputField.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        // Not divided by the font scale, so system font scaling applies here.
        inputField.setTextSize(textSize);
        inputField.setCursorVisible(cursorVisible);
        inputField.setOnTouchListener(touchListener);
        ViewUtils.addTextChangedAction(inputField, textCallback);
        cells.add(inputField);
        layout.addView(inputField);
    }
}
