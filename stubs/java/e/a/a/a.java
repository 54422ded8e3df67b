// Stand-in for an unidentified keyboard-height helper library that the app calls only under the
// scrambled name e.a.a.a (constructor (Activity), a(listener) adds a listener, a() releases; listener
// c_2 with c1() = keyboard closed and f(heightPx) = keyboard shown). The real library could not be
// identified, so the scrambled names are kept here. It measures the soft keyboard as the part of the
// window's root view that the visible display frame leaves uncovered.
package e.a.a;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class a implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface c_2 {
        void c1();

        void f(int keyHeight);
    }

    private final List<c_2> listeners = new ArrayList<>();
    private final Rect visible = new Rect();
    private View rootView;
    private int keyboardHeight = 0;

    public a(Activity activity) {
        rootView = activity.getWindow().getDecorView().getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void a(c_2 listener) {
        listeners.add(listener);
    }

    /**
     * Stops listening to layout changes and drops the listeners.
     */
    public void a() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            rootView = null;
        }
        listeners.clear();
    }

    @Override
    public void onGlobalLayout() {
        if (rootView == null) return;
        rootView.getWindowVisibleDisplayFrame(visible);
        int height = rootView.getHeight() - visible.bottom;
        // Less than an eighth of the screen is a navigation or status bar, not a keyboard.
        boolean shown = height > rootView.getHeight() / 8;
        if (shown && height != keyboardHeight) {
            keyboardHeight = height;
            for (c_2 listener : new ArrayList<>(listeners)) listener.f(height);
        } else if (!shown && keyboardHeight != 0) {
            keyboardHeight = 0;
            for (c_2 listener : new ArrayList<>(listeners)) listener.c1();
        }
    }
}
