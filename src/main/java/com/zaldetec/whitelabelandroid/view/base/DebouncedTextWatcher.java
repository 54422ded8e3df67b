/*
 * Calls onDebounced once typing pauses for delayMillis. Before and on text change, events are
 * forwarded to TextWatcherUtils.
 */
package com.zaldetec.whitelabelandroid.view.base;

import android.os.Handler;
import android.text.Editable;
import android.view.View;

import com.zaldetec.whitelabelandroid.util.ViewUtils;

public abstract class DebouncedTextWatcher implements TextWatcherListener {

    private final Handler handler;
    private final long delayMillis;

    /**
     * The handler comes from ViewUtils for the given view, so callbacks run on that handler's
     * thread.
     */
    public DebouncedTextWatcher(View view, long delayMillis) {
        this.handler = ViewUtils.getViewHandler(view);
        this.delayMillis = delayMillis;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit clears every pending callback and message on this handler and schedules a new
        // one. With a 300 ms delay and keys pressed 100 ms apart, onDebounced runs once, 300 ms
        // after the last key.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::onDebounced, delayMillis);
    }

    public abstract void onDebounced();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcherUtils.notifyBeforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherUtils.notifyTextChanged(this, s, start, before, count);
    }
}
