// Stand-in for an unidentified keyboard/window utility library that the app calls only under the
// scrambled name e.g.a.a: a(Activity) hides the soft keyboard, b(Activity) makes the content follow
// the visible area when the keyboard opens (needed for adjustResize under a translucent/fullscreen
// window). The real library could not be identified, so the scrambled names are kept here.
package e.g.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

public class a {

    public static void a(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void b(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) return;
        View child = content.getChildAt(0);
        Rect visible = new Rect();
        int[] previous = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            child.getWindowVisibleDisplayFrame(visible);
            int usable = visible.bottom - visible.top;
            if (usable == previous[0]) return;
            previous[0] = usable;
            int full = child.getRootView().getHeight();
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // With the keyboard up the content takes the visible height, otherwise all of it.
            params.height = full - usable > full / 4 ? usable : ViewGroup.LayoutParams.MATCH_PARENT;
            child.requestLayout();
        });
    }
}
