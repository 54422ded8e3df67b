/*
 * Payment-source slot that starts in a placeholder state and can switch to a filled block showing
 * a type icon, a major title, a minor line and an error line. Constructors inflate
 * layout_selectable_source, bind the views and apply placeholder text and icon from XML
 * attributes. Chainable setters fill each part, and showFilledData swaps the placeholder for the
 * filled block.
 */
package com.zaldetec.whitelabelandroid.view.widget.payment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.StyleableAttrs;
import com.zaldetec.whitelabelandroid.data.pojo.Balance;
import com.zaldetec.whitelabelandroid.data.pojo.Card;
import com.zaldetec.whitelabelandroid.util.TextFormatter;
import com.zaldetec.whitelabelandroid.view.widget.CurrencyTextView;

public class SelectableSourceLayout extends LinearLayout {

    @BindView(R.id.tvPlaceholder)
    TextView tvPlaceholder;
    @BindView(R.id.ivPlaceholder)
    ImageView ivPlaceholder;
    @BindView(R.id.llFilledData)
    LinearLayout llFilledData;
    @BindView(R.id.ivTypeIcon)
    ImageView ivTypeIcon;
    @BindView(R.id.tvMajorTitle)
    TextView tvMajorTitle;
    @BindView(R.id.tvMinorTitle)
    CurrencyTextView tvMinorTitle;
    @BindView(R.id.tvError)
    TextView mTvError;

    public SelectableSourceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public SelectableSourceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public SelectableSourceLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * A zero resource id leaves the current icon in place.
     */
    public SelectableSourceLayout setTypeIcon(int drawable) {
        if (drawable != 0) {
            ivTypeIcon.setImageDrawable(getContext().getDrawable(drawable));
        }
        return this;
    }

    /**
     * A null card keeps the current icon; otherwise TextFormatter picks the drawable for the card.
     */
    public SelectableSourceLayout setCardIcon(Card card) {
        if (card != null) {
            Drawable drawable = getContext().getDrawable(TextFormatter.getCardIcon(card));
            ivTypeIcon.setImageDrawable(drawable);
        }
        return this;
    }

    public SelectableSourceLayout setMajorTitle(String title) {
        tvMajorTitle.setText(title);
        return this;
    }

    /**
     * A null title hides the minor line. A non-null title sets the text but does not make a hidden
     * line visible again; only setMinorBalance does that.
     */
    public SelectableSourceLayout setMinorTitle(String title) {
        if (title != null) {
            tvMinorTitle.setText(title);
        } else {
            tvMinorTitle.setVisibility(GONE);
        }
        return this;
    }

    /**
     * -1 stands for no resource and hides the line, as a null title does in setMinorTitle.
     */
    public SelectableSourceLayout setMinorTitleRes(int res) {
        if (res != -1) {
            tvMinorTitle.setText(res);
        } else {
            tvMinorTitle.setVisibility(GONE);
        }
        return this;
    }

    public SelectableSourceLayout setMinorBalance(Balance balance) {
        tvMinorTitle.setBalanceAndRefresh(balance);
        tvMinorTitle.setVisibility(VISIBLE);
        return this;
    }

    /**
     * -1 hides the error line; any other id sets the text and shows the line.
     */
    public SelectableSourceLayout setErrorRes(int stringRes) {
        if (stringRes == -1) {
            mTvError.setVisibility(GONE);
        } else {
            mTvError.setText(stringRes);
            mTvError.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * Nothing in this class switches back to the placeholder state.
     */
    public void showFilledData() {
        tvPlaceholder.setVisibility(GONE);
        ivPlaceholder.setVisibility(GONE);
        llFilledData.setVisibility(VISIBLE);
    }

    /**
     * The layout must be inflated and bound first, because applyAttributes writes to the bound
     * placeholder views.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_selectable_source, this, true));
        applyAttributes(context, attrs, defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Indexes 1 and 0 read the placeholder text and icon, with defStyleAttr supplying
        // defaults. Empty text or a missing icon keeps what the layout already shows.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.SelectableSourceLayout, defStyleAttr, 0);
        String placeholderText = a.getString(1);
        Drawable placeholderIcon = a.getDrawable(0);
        if (!TextUtils.isEmpty(placeholderText)) {
            tvPlaceholder.setText(placeholderText);
        }
        if (placeholderIcon != null) {
            ivPlaceholder.setImageDrawable(placeholderIcon);
        }
        a.recycle();
    }
}
