/*
 * Builds a row of four-digit card number cells that shrink to fit a fixed cell width. The
 * superclass constructor calls init, which reads the styled attributes and calls rebuildCells.
 * addCell then creates each list-mode LinkedEditText, sizes it through fitMetrics, and adds it to
 * the shared cells list and the given layout. fitMetrics measures "0000" with a Paint and lowers
 * the padding, then the text size, recursively until the cell fits maxWidth.
 */
package com.zaldetec.whitelabelandroid.view.widget.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.StyleableAttrs;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.widget.dashed.LinkedEditText;
import com.zaldetec.whitelabelandroid.view.widget.SegmentedInputView;

import java.util.List;

public class CardNumberEditText extends SegmentedInputView {

    /**
     * Mutable result of fitMetrics; the recursive calls update one instance in place.
     */
    private static class Metrics {
        private int width;
        private int padding;
        private float textSize;

        private Metrics(int width, int padding, float textSize) {
            this.width = width;
            this.padding = padding;
            this.textSize = textSize;
        }

        public static Metrics of(int width, int padding, float textSize) {
            return new Metrics(width, padding, textSize);
        }
    }

    /**
     * Stays -1 until addCell loads the input width dimension, just before each fitMetrics call
     * that compares against it.
     */
    private int maxWidth = -1;
    // Set by init, which the superclass constructor calls, so they carry no initialisers that
    // would run afterwards and overwrite them.
    private float weight;
    private boolean cursorVisible;

    public CardNumberEditText(Context context) {
        super(context);
    }

    @Override
    protected float getDefaultTextSize() {
        return 20;
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // In the layout editor no font or attributes are loaded and no cells are built.
        if (!isInEditMode()) {
            typeface = ResourcesCompat.getFont(context, R.font.robotomedium);
            if (attrs != null) {
                // A missing text size falls back to 20 from getDefaultTextSize, and a missing
                // weight falls back to 1.
                TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.CardNumberEditText);
                textSize = typedArray.getFloat(2, getDefaultTextSize());
                weight = typedArray.getFloat(3, 1);
                cursorVisible = typedArray.getBoolean(1, false);
                pattern = typedArray.getString(0);
                typedArray.recycle();
            }
            rebuildCells();
        }
    }

    public CardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardNumberEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void addCell(ViewGroup layout) {
        // Type 1 is INPUT_TYPE_LIST, so focus moves on only after four characters, and delete on
        // an empty cell trims the previous one.
        EditText inputField = new LinkedEditText(getContext(), 1);
        maxWidth = getDimensionPixel(R.dimen.card_activation_input_width);
        Metrics metrics = fitMetrics(null, null);
        int width = metrics.width;
        int padding = metrics.padding;
        float textSize = metrics.textSize;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width,
                getDimensionPixel(R.dimen.card_activation_input_height));
        params.setMargins(0,0,0,0);
        inputField.setLayoutParams(params);
        inputField.setPadding(padding, 0, 0, 0);
        inputField.setTextAlignment(EditText.TEXT_ALIGNMENT_GRAVITY);
        inputField.setGravity(Gravity.CENTER_VERTICAL);
        inputField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        try {
            inputField.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setTextSize takes scaled pixels, so dividing by the font scale cancels it: with
        // fontScale 1.3, a size of 20 is set as about 15.4 sp and renders as 20 would at scale 1.
        float fontScale = getResources().getConfiguration().fontScale;
        inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        inputField.setTextSize(textSize / fontScale);
        inputField.setCursorVisible(true);
        ViewUtils.addTextChangedAction(inputField, textCallback);
        ((List) cells).add(inputField);
        layout.addView(inputField);
    }

    private int getDimensionPixel(@DimenRes int dimenId) {
        return getContext().getResources().getDimensionPixelSize(dimenId);
    }

    // Shrinks the padding, then the text size, until the cell fits into maxWidth.
    private Metrics fitMetrics(@Nullable Metrics metrics, @Nullable Paint paint) {
        if (paint == null)
            paint = new Paint();
        boolean computeSize = metrics == null;
        paint.setTextSize(computeSize ? textSize : metrics.textSize);
        // The measured pixel width is rounded and then treated as dp, so on a density-2 screen a
        // measured 60 becomes 120.
        int characterWidth = (int)dpToPx((float) Math.round(paint.measureText("0000")));
        int padding = computeSize ? getDimensionPixel(R.dimen.card_activation_padding) : metrics.padding;
        int size = characterWidth + padding * 2;
        if (computeSize) {
            metrics = Metrics.of(size, padding, textSize);
        } else {
            metrics.width = size;
        }
        // Padding drops by one; if that alone still overflows, the text size also drops by one and
        // the method recurses with the same Metrics and Paint. With maxWidth 200, characters 190
        // and padding 10, the width is 210, then 208 at padding 9, so the next call starts with a
        // smaller text size.
        if(size > maxWidth) {
            metrics.padding--;
            if (characterWidth + metrics.padding * 2  > maxWidth) {
                metrics.textSize--;
                return fitMetrics(metrics, paint);
            }
        }
        return metrics;
    }

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
