/*
 * Converts pixels to dp by dividing by densityDpi/160 and truncating toward zero; 300 px at 480
 * dpi gives 100.
 */
package com.zaldetec.whitelabelandroid;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {

    public static int pxToDp(Context context, int px) {
        return (int) (px / (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }
}
