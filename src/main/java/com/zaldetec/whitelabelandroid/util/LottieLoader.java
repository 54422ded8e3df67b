package com.zaldetec.whitelabelandroid.util;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

public class LottieLoader {

    public static void loadAnimation(Context context, LottieAnimationView animation, String fileName, int repeatCount) {
        // A null composition leaves the view's current animation in place. The repeat count and
        // playAnimation() still run either way.
        LottieComposition.Factory.fromAssetFileName(context, fileName, composition -> {
            if(composition != null){
                animation.setComposition(composition);
            }
            animation.setRepeatCount(repeatCount);
            animation.playAnimation();
        });
    }
}
