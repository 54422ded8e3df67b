package com.zaldetec.whitelabelandroid;

/**
 * Attribute arrays of the project's own widgets (res/values/attrs.xml). Each widget reads its
 * array by position, so every declare-styleable lists its attributes in that order.
 */
public final class StyleableAttrs {

    /**
     * These are the same array objects as R.styleable, not copies, so writing into one changes
     * what every widget reads.
     */
    public static final int[] IconTextSwitchView = R.styleable.IconTextSwitchView;

    public static final int[] IconTextChevronView = R.styleable.IconTextChevronView;

    public static final int[] MultiColorTextInputLayout = R.styleable.MultiColorTextInputLayout;

    public static final int[] SimpleTextWithTitleLayout = R.styleable.SimpleTextWithTitleLayout;

    public static final int[] CardNumberEditText = R.styleable.CardNumberEditText;

    public static final int[] DashedEditText = R.styleable.DashedEditText;

    public static final int[] PaymentAmountView = R.styleable.PaymentAmountView;

    public static final int[] SelectableSourceLayout = R.styleable.SelectableSourceLayout;

    public static final int[] SearchableSpinner = R.styleable.SearchableSpinner;

    /**
     * The private constructor means the class is never instantiated; it only holds constants.
     */
    private StyleableAttrs() {
    }
}
