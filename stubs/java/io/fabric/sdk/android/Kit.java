// Stand-in for Fabric's Kit base class (io.fabric.sdk.android.Kit), which no registry serves.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    private Context context;

    /**
     * Called by Fabric.with once for each kit it starts.
     */
    protected void onStart(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
