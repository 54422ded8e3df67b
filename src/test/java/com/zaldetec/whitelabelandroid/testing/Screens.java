package com.zaldetec.whitelabelandroid.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.ui.otp.OtpFragment;
import com.zaldetec.whitelabelandroid.view.widget.dashed.DashedEditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives screens as the app starts them: the main looper runs while the app's io work and the bank answer. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // A wall-clock deadline, because the bank and io work run on real threads that the
        // looper's clock does not drive.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles before every check so that results posted back from other threads are applied
            // first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The condition is always checked at least once, even if the deadline passed while it
            // ran.
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                // A short sleep yields to the background threads instead of spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turns the interrupt into an unchecked error so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity the app starts, from any of its screens. */
    public static Intent nextStarted() {
        Intent next = startedWithin(10_000);
        if (next == null) fail("no screen was started");
        return next;
    }

    /** The next activity the app starts within the time given, or null. */
    public static Intent startedWithin(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // answered once and a later call gives the next one.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Null on timeout; nextStarted turns this into a failure.
        return null;
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    public static Activity open(Intent intent) {
        try {
            // The intent must name an explicit component whose class is loadable.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, as the system would.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The one-time-code view the screen shows over itself, or null. */
    public static View codeView(FragmentActivity activity) {
        // Only OtpFragments that have a view count, so one that is removed or not yet created
        // answers null.
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OtpFragment)
                .map(f -> f.getView()).filter(v -> v != null).findFirst().orElse(null);
    }

    /** Types the code into the code view and confirms it. */
    public static void enterCode(View codeView, String code) {
        ((DashedEditText) codeView.findViewById(R.id.detPin)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
        codeView.findViewById(R.id.btnConfirm).performClick();
    }

    /** Confirms a code other than the right one; answers the attempts-left text the code view then shows. */
    public static String attemptsAfterWrongCode(View codeView, String rightCode) {
        // Picks a code that cannot be right: "0000", or "1111" when "0000" is the right code.
        enterCode(codeView, "0000".equals(rightCode) ? "1111" : "0000");
        TextView attempts = codeView.findViewById(R.id.tvAttemptsLimitExeeded);
        waitUntil("the attempts left", () -> attempts.isShown() && attempts.getText().length() > 0);
        return attempts.getText().toString();
    }

    /** The texts a person sees on the screen: every shown TextView with text, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false if the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, which gives layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
