package com.zaldetec.whitelabelandroid.util;

import android.animation.Animator;

/**
 * Animator listener whose callbacks do nothing, so a caller overrides only the one it needs.
 */
public class AnimationEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    /**
     * Animator calls onAnimationEnd after a cancel too, so end handling also covers cancels.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
