/*
 * Resolves Android string resources through a held Context, fulfilling StringProvider for code
 * that should not touch Context directly.
 */
package com.zaldetec.whitelabelandroid.domain.resources;

import android.content.Context;

public class ContextStringProvider implements StringProvider {

    private Context context;

    public ContextStringProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resId) {
        // Context.getString throws Resources.NotFoundException when resId names no string
        // resource.
        return context.getString(resId);
    }
}
