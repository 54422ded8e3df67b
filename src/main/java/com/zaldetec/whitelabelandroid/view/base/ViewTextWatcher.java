/*
 * Text watcher that runs the BaseTextWatcher behaviour after each edit and then passes the watched
 * view to a callback. One callback can therefore serve several fields and tell them apart.
 */
package com.zaldetec.whitelabelandroid.view.base;

import android.text.Editable;
import android.view.View;

public class ViewTextWatcher extends BaseTextWatcher {

    public interface ViewCallback {

        void onTextChanged(View view);
    }

    private final View view;
    private final ViewCallback callback;

    public ViewTextWatcher(View view, ViewCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The base behaviour runs before the callback.
        super.afterTextChanged(editable);
        callback.onTextChanged(view);
    }
}
