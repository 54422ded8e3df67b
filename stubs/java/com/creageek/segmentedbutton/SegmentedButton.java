// Stand-in for the SegmentedButton library's com.creageek.segmentedbutton.SegmentedButton, which no
// registry serves: a RadioGroup whose segments are RadioButtons, either declared in XML or made by
// initWithItems, one per label. setInitialCheckedIndex checks the segment at that index, now if it
// exists, otherwise when initWithItems creates the segments.
package com.creageek.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class SegmentedButton extends RadioGroup {

    private int initialCheckedIndex = -1;

    public SegmentedButton(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds one segment per label the function returns for this control, in order.
     */
    public void initWithItems(Function1<? super SegmentedButton, ? extends List<String>> items) {
        List<String> labels = items.invoke(this);
        for (String label : labels) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setText(label);
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        checkInitial();
    }

    public void setInitialCheckedIndex(int index) {
        initialCheckedIndex = index;
        checkInitial();
    }

    private void checkInitial() {
        if (initialCheckedIndex >= 0 && initialCheckedIndex < getChildCount()
                && getChildAt(initialCheckedIndex) instanceof RadioButton) {
            check(getChildAt(initialCheckedIndex).getId());
        }
    }
}
