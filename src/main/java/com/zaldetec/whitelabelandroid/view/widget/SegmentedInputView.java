/*
 * Abstract base for a row of single-character input cells laid out from a pattern string, where
 * '#' makes a cell, ' ' a spacer and '/' a slash. Subclasses set up state in init and create cells
 * in addCell; rebuildCells links only the cells that addCell put into the cells list, so that
 * focus can move between neighbours. getText joins the cells' contents and setText spreads digits
 * one per cell. textCallback, when run, reports the text and clears the error style that
 * resetCells applied.
 */
package com.zaldetec.whitelabelandroid.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;

import com.zaldetec.whitelabelandroid.util.ActivityHelper;
import com.zaldetec.whitelabelandroid.view.widget.dashed.LinkedEditText;

import java.util.ArrayList;
import java.util.List;

public abstract class SegmentedInputView extends FrameLayout {
    protected Typeface typeface;
    /**
     * This initializer runs inside the base constructor, before subclass field initializers, so
     * getDefaultTextSize must not depend on subclass fields.
     */
    protected float textSize = getDefaultTextSize();
    protected float scaleFactor = 1;
    protected int inputMode;
    protected boolean editable = false;
    /**
     * resetCells sets this flag and the next run of textCallback clears it, so the error style
     * lasts until that run.
     */
    private boolean resetPending = false;

    protected String pattern = "";
    protected List<LinkedEditText> cells = new ArrayList<>(4);

    protected OnTextChangeListener textListener = null;

    // Focuses the first empty cell (or the last cell when all are filled)
    @SuppressLint("ClickableViewAccessibility")
    protected final OnTouchListener touchListener = (v, event) -> {
        LinkedEditText nextEmpty = null;

        for(LinkedEditText cell : cells) {
            if(TextUtils.isEmpty(cell.getText())) {
                nextEmpty = cell;
                break;
            }
        }

        // When every cell has text, the last cell gets focus; with an empty cells list, get(-1)
        // throws IndexOutOfBoundsException.
        if(nextEmpty == null)
            nextEmpty = cells.get(cells.size() -1);
                    
        nextEmpty.requestFocus();

        LinkedEditText finalNextEmpty = nextEmpty;
        // The keyboard is shown in a posted runnable so that it runs after the focus request has
        // been handled.
        post(() -> ActivityHelper.showKeyboard(finalNextEmpty));
        // Returning true consumes the touch, so the touched cell never places focus or the cursor
        // on its own.
        return true;
    };

    public SegmentedInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public SegmentedInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SegmentedInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SegmentedInputView(Context context) {
        super(context);
        init(context, null);
    }

    protected abstract void init(Context context, AttributeSet attrs);
    protected abstract float getDefaultTextSize();

    protected void rebuildCells() {
        // All children and the cells list are cleared each time, so calling this again after
        // changing pattern rebuilds the row from scratch.
        removeAllViews();

        LinearLayout container = new LinearLayout(getContext());
        MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(layoutParams);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);

        cells.clear();
        // An empty pattern leaves only the empty container and no cells.
        if (pattern.isEmpty())
            return;

        final char spacerChar = ' ';
        final char editableChar = '#';
        final char separatorChar = '/';

        // Characters other than the three markers are ignored. For example, "## / ##" yields cell,
        // cell, spacer, slash, spacer, cell, cell.
        for(char c: pattern.toCharArray()) {
            switch (c) {
                case spacerChar:
                    addSpacer(container);
                    break;

                case editableChar:
                    addCell(container);
                    break;

                case separatorChar:
                    addSlash(container);
                    break;
            }
        }

        // Links cells in list order, skipping spacers and slashes. The first cell gets no previous
        // cell and the last gets no next one; with four cells, the second is linked to the first
        // and the third.
        for(int i = 0; i < cells.size(); i++) {
            LinkedEditText currentCell = cells.get(i);
            LinkedEditText prev = (i-1) < 0 ? null : cells.get((i-1));
            LinkedEditText next = (i+1) < cells.size() ? cells.get((i+1)) : null;

            currentCell.setPreviousEditText(prev);
            currentCell.setNextEditText(next);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    protected abstract void addCell(ViewGroup container);

    private void addSpacer(ViewGroup container) {
        Space spacer = new Space(getContext());
        // Zero width with weight 1.3 gives the spacer 1.3 shares of the leftover row width,
        // against the slash's 1 share.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.3f);
        spacer.setLayoutParams(layoutParams);
        container.addView(spacer);
    }

    private void addSlash(ViewGroup container) {
        // The slash is a plain EditText showing "/"; it is not in cells, so getText, setText and
        // the focus links skip it.
        EditText element = new AppCompatEditText(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        element.setLayoutParams(layoutParams);
        element.setText("/");
        element.setTextSize(textSize);
        element.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        element.setGravity(Gravity.CENTER);
        container.addView(element);
    }

    /**
     * Sets resetPending and shows the error style on every cell, so that the next run of
     * textCallback restores the normal style.
     */
    public void resetCells() {
        resetPending = true;
        for(LinkedEditText cell : cells)
            cell.showError();
    }

    /**
     * Notifies the listener first with the current joined text, then clears any pending error
     * style.
     */
    protected final Runnable textCallback = () -> {
        if (textListener != null)
            textListener.onTextChanged(getText());

        if(resetPending) {
            resetPending = false;
            for (LinkedEditText linkedEditText : cells)
                linkedEditText.showNormal();
        }
    };

    public interface OnTextChangeListener {
        void onTextChanged(String text);
    }

    public SegmentedInputView setTextListener(OnTextChangeListener listener) {
        this.textListener = listener;
        return this;
    }

    /**
     * Empty cells add nothing, so cells holding "1", "" and "3" give "13".
     */
    public String getText() {
        StringBuilder builder = new StringBuilder();
        for (LinkedEditText cell : cells) {
            builder.append(cell.getText().toString());
        }
        return builder.toString();
    }

    /**
     * Non-digits are dropped and the digits fill cells from the first; extra digits are ignored
     * and the remaining cells are cleared. For example, "12/3" into four cells gives 1, 2, 3 and
     * an empty fourth cell.
     */
    public void setText(String text) {
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (Character.isDigit(c)) {
                result.append(c);
            }
        }

        char[] next = result.toString().toCharArray();
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).setText(i >= next.length ? "" : String.valueOf(next[i]));
        }
    }
}
