package com.zaldetec.whitelabelandroid.core;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Helper that returns the {@link GlideRequestManager} for a given context or view.
 */
public final class GlideProvider {

    /**
     * Use the Android context to find the instance of the Glide Request Manager for the given context
     * @param context Parameter used to find and return the Glide RequestManager
     * @return An instance of the Glide Request Manager for the context
     */
    public static GlideRequestManager getRequestManager(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    public static GlideRequestManager getRequestManager(View view) {
        // The cast holds only while Glide builds its request managers as GlideRequestManager.
        return (GlideRequestManager) Glide.with(view);
    }
}
