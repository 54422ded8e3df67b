/*
 * Static view helpers: fade and slide animations, debounced click and text listeners, spinner
 * selection callbacks, dialog and colored-text builders, padding and input filters. One
 * main-thread Handler is shared. Click helpers post their work to it with the clicked view as
 * token, and spinner callbacks are delivered through it. Spinner callbacks sit in a static map
 * keyed by the spinner until that spinner detaches from its window.
 */
package com.zaldetec.whitelabelandroid.util;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.base.DebouncedTextWatcher;
import com.zaldetec.whitelabelandroid.view.base.ViewTextWatcher;
import com.zaldetec.whitelabelandroid.view.widget.payment.PaymentAmountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewUtils {

    /**
     * Shared main-looper Handler; posted click work and spinner callbacks all run on the main
     * thread through it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void fadeIn(View view, long duration) {
        // An already visible view is left alone, so repeated calls do not restart the fade.
        // Otherwise alpha starts at 0 and the view turns VISIBLE when the animation starts.
        if(view.getVisibility() == View.VISIBLE) return;

        view.setAlpha(0);
        view.animate()
                .alpha(1)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

    public static void resetTranslationY(View view) {
        // Animates back to translationY 0 over 300 ms without setting a listener.
        view.animate()
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .translationY(0);
    }

    public static void fadeInDefault(View view) {
        fadeIn(view, 300L);
    }

    public static void fadeOutAndHide(View view, long duration) {
        // An already GONE view is skipped. Otherwise the view keeps its layout space while fading
        // and becomes GONE only when the animation ends.
        if(view.getVisibility() == View.GONE) return;

        view.setAlpha(1);
        view.animate()
                .alpha(0)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }
                });
    }

    public static void fadeOutAndMakeInvisible(View view, long duration) {
        // Same as fadeOutAndHide but ends INVISIBLE, so the view keeps its space in the layout.
        if(view.getVisibility() == View.INVISIBLE) return;

        view.setAlpha(1);
        view.animate()
                .alpha(0)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.INVISIBLE);
                    }
                });
    }

    public static void slideOutToBottom(View view) {
        // The target is the screen height minus the current translation. E.g. on a 2000-pixel-tall
        // screen with translationY 200, the view animates to translationY 1800.
        int totalVerticalPixels = view.getContext().getResources().getDisplayMetrics().heightPixels;

        view.animate()
                .setDuration(300)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .translationY(totalVerticalPixels - view.getTranslationY());
    }

    public static void setDebouncedClickListener(View clickedView, Runnable clickListener) {
        clickedView.setOnClickListener((view) -> {
            // Pending posts for this view are removed first, so a queued click does not run
            // again.
            mainHandler.removeCallbacksAndMessages(clickedView);
            // Posting at the current uptime runs the listener on a later main-loop pass rather
            // than inside the click callback. The view is the token that lets the next click
            // cancel the post.
            mainHandler.postAtTime(clickListener::run, clickedView, SystemClock.uptimeMillis());
        });
    }

    public static void fadeOutAndHideDefault(View view) {
        fadeOutAndHide(view, 300L);
    }

    /**
     * Same scheme as setDebouncedClickListener, but the wrapped OnClickListener receives the
     * clicked view.
     */
    public static void setDebouncedOnClickListener(View clickedView, View.OnClickListener clickListener) {
        clickedView.setOnClickListener((view) -> {
            mainHandler.removeCallbacksAndMessages(clickedView);
            mainHandler.postAtTime(() -> clickListener.onClick(view), clickedView, SystemClock.uptimeMillis());
        });
    }

    /**
     * From API 24 on, FROM_HTML_MODE_LEGACY is passed, matching the one-argument parsing used on
     * older versions.
     */
    public static CharSequence fromHtmlResource(Context context, int htmlResourceId) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(context.getString(htmlResourceId), Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(context.getString(htmlResourceId));
        }
    }

    /**
     * Callbacks are kept per spinner, and each call adds to the list instead of replacing it.
     * A spinner's entry is removed when it leaves its window, as its screen is destroyed.
     */
    private static Map<Object, List<IntCallback>> pendingSpinnerListeners = new HashMap<>();
    /**
     * Only the first call for a spinner registers the detach listener. Later calls just append, so
     * a callback added twice runs twice per selection.
     */
    public static void addSpinnerSelectionListener(Spinner spinner, IntCallback callback) {
        if(pendingSpinnerListeners.containsKey(spinner)) {
            pendingSpinnerListeners.get(spinner).add(callback);
        } else {
            pendingSpinnerListeners.put(spinner, new ArrayList<IntCallback>() {{
                add(callback);
            }});
            spinner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {}

                @Override
                public void onViewDetachedFromWindow(View view) {
                    pendingSpinnerListeners.remove(spinner);
                    // The detach listener removes itself. A later call after reattachment starts a
                    // fresh list and a fresh listener.
                    spinner.removeOnAttachStateChangeListener(this);
                }
            });
        }

        // overwrite (replace) listener or create new one
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Callbacks are looked up when the posted task runs, not at selection time, so a
                // spinner detached in between delivers nothing.
                mainHandler.post(() -> {
                    List<IntCallback> callbacks = pendingSpinnerListeners.get(spinner);
                    if(callbacks != null) {
                        for (IntCallback callback : callbacks) {
                            // Null entries in the list are skipped.
                            if (callback != null) {
                                callback.onResult(position);
                            }
                        }
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    public static String getLayoutText(TextInputLayout textInputLayout) {
        // Returns "" when the layout has no EditText.
        return getLayoutTextOrDefault(textInputLayout, "");
    }

    public static String getLayoutTextOrDefault(TextInputLayout textInputLayout, String defaultText) {
        return (textInputLayout.getEditText() != null) ? textInputLayout.getEditText().getText().toString() : defaultText;
    }

    public static void addLayoutTextChangedAction(TextInputLayout textInputLayout, Runnable action) {
        addLayoutTextChangedActionDelayed(textInputLayout, action, 0L);
    }

    public static void addLayoutTextWatcher(TextInputLayout textInputLayout, ViewTextWatcher.ViewCallback callback) {
        // Requires the layout to have an EditText; there is no null check here, unlike
        // addTextChangedActionDelayed.
        textInputLayout.getEditText().addTextChangedListener(new ViewTextWatcher(textInputLayout, callback));
    }

    public static void addLayoutTextChangedActionDelayed(TextInputLayout textInputLayout, Runnable action, long timeToDebounceMs) {
        addTextChangedActionDelayed(textInputLayout.getEditText(), action, timeToDebounceMs);
    }

    public static void addTextChangedAction(@Nullable EditText editText, Runnable action) {
        addTextChangedActionDelayed(editText, action, 0L);
    }

    public static void setLayoutFocusChangeListener(TextInputLayout textInputLayout, View.OnFocusChangeListener onFocusChangeListener) {
        textInputLayout.getEditText().setOnFocusChangeListener(onFocusChangeListener);
    }

    public static void setFocusChangeListener(EditText editText, View.OnFocusChangeListener onFocusChangeListener) {
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public static void addTextChangedActionDelayed(@Nullable EditText editText, Runnable action, long timeToDebounceMs) {
        // A null EditText is ignored, so a layout without an EditText gets no watcher.
        if(editText == null) return;
        editText.addTextChangedListener(new DebouncedTextWatcher(editText, timeToDebounceMs) {
            @Override
            public void onDebounced() {
                action.run();
            }
        });
    }

    public static void addAmountChangedAction(PaymentAmountView amountView, Runnable action) {
        addAmountChangedActionDelayed(amountView, action, 0L);
    }

    public static void addAmountChangedActionDelayed(PaymentAmountView amountView, Runnable action, long timeToDebounceMs) {
        // The amount view is watched through addAmountWatcher, using the same debounced watcher
        // type as EditText fields.
        amountView.addAmountWatcher(new DebouncedTextWatcher(amountView, timeToDebounceMs) {
            @Override
            public void onDebounced() {
                action.run();
            }
        });
    }

    public static Handler getViewHandler(View view) {
        // A view has its own Handler only while attached. Otherwise a new main-looper Handler is
        // created on each call.
        if(view.getHandler() != null) {
            return view.getHandler();
        }

        return new Handler(Looper.getMainLooper());
    }

    public static AlertDialog.Builder createAlertDialogBuilder(Context context) {
        // Wraps the context in AppTheme_Dialog so the dialog takes that style.
        return new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme_Dialog));
    }

    public static SpannableString createColoredText(Context context, int textResource, int colorResource) {
        return createColoredText(context, context.getString(textResource), colorResource);
    }

    public static SpannableString createColoredText(Context context, String text, int colorResource) {
        // Null text becomes "" and yields an empty span. Otherwise the color covers the whole
        // text, e.g. "Hello" gets a span from 0 to 5.
        text = (text != null) ? text : "";
        SpannableString spannableText = new SpannableString(text);
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorResource)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableText;
    }

    public static InputFilter createInputFilterFromResource(Context context, int resId) {
        return createAllowedCharsFilter(context.getString(resId));
    }

    /**
     * regexString is not compiled; it is searched as a plain list of allowed characters. Each
     * typed character is kept if it appears there or is a space character, and dropped otherwise.
     */
    public static InputFilter createAllowedCharsFilter(String regexString) {
        return (source, start, end, dest, dstart, dend) -> {
            // return null to keep the original string
            StringBuilder builder = new StringBuilder(end - start);
            boolean onlyAllowedCharacters = true;
            for(int i = start; i < end; i++) {
                char character = source.charAt(i);

                if(regexString.contains(String.valueOf(character)) || Character.isSpaceChar(character)) {
                    builder.append(character);
                } else {
                    onlyAllowedCharacters = false;
                }
            }

            // Returning null makes Android accept the input unchanged. E.g. with allowed
            // characters "0123456789", typing "12a3" is replaced by "123".
            if(onlyAllowedCharacters) {
                return null;
            }

            // if source is Spanned, we want to keep spans
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(builder);
                TextUtils.copySpansFrom((Spanned)source, start, builder.length(), null, sp, 0);
                return sp;
            } else {
                return builder;
            }
        };
    }

    public static void setTopPaddingFromResource(View view, int topPaddingResourceId) {
        int left = view.getPaddingLeft(),
                right = view.getPaddingRight(),
                bottom = view.getPaddingBottom();

        // Only the top padding changes, read as a pixel size via getDimensionPixelSize; the other
        // three sides keep their current values.
        int top = view.getContext().getResources().getDimensionPixelSize(topPaddingResourceId);

        view.setPadding(left, top, right, bottom);
    }

    public static void applyInputFilter(InputFilter inputFilter, TextInputLayout...textInputLayouts) {
        // setFilters replaces every existing filter on each EditText, so each layout ends up with
        // just this one. Each layout must have an EditText.
        InputFilter[] inputFilters = new InputFilter[] { inputFilter };
        for(TextInputLayout textInputLayout: textInputLayouts) {
            textInputLayout.getEditText().setFilters(inputFilters);
        }
    }
}
