/*
 * Sizes a card view to a fixed aspect ratio. onMeasure picks a width from the offered width and
 * the card and margin dimensions, then passes that width, and a height of 0.68 times it, to
 * CardView as exact specs.
 */
package com.zaldetec.whitelabelandroid.view.widget.card;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DimenRes;
import androidx.cardview.widget.CardView;

import com.zaldetec.whitelabelandroid.R;

public class CardActivationLayout extends CardView {

    private final int activationWidth = getDimensionPixel(R.dimen.card_activation_width);
    private final int sideMargin = getDimensionPixel(R.dimen.margin_20);
    private final int innerMargin = getDimensionPixel(R.dimen.margin_8);
    private final int fullWidth = activationWidth + sideMargin * 2;

    public CardActivationLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    private int getDimensionPixel(@DimenRes int dimenId) {
        return  getContext().getResources().getDimensionPixelSize(dimenId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthWithMargins = width + sideMargin * 2;

        int imageViewWidth;
        // Both sides add the same two side margins, so this branch is taken when the offered width
        // exceeds activationWidth. Otherwise, with activationWidth 300 and sideMargin 20
        // (fullWidth 340), an offered 250 gives 290; 290/0.7 ≈ 414 > 340, so the side margin
        // applies and the result is width 210, height 142.
        if(widthWithMargins > fullWidth) {
            imageViewWidth = activationWidth;
        } else {
            boolean outer = widthWithMargins/0.7f > fullWidth;
            int margin = outer ? sideMargin : innerMargin;
            imageViewWidth  = width - margin * 2;
        }
        int height = (int) (imageViewWidth  * 0.68f);
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(imageViewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }
}
