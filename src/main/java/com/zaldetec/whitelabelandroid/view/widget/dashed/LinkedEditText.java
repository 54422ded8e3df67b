/*
 * An EditText that passes focus between linked neighbour fields in one of two modes. Each
 * constructor runs setup. In single mode setup tints the background with a selector; in list mode
 * it applies the normal background and white text. In both modes setup attaches a watcher that
 * focuses nextEditText once the field holds text, which in list mode takes four characters.
 * onKeyDown handles delete by stepping back through previousEditText.
 */
package com.zaldetec.whitelabelandroid.view.widget.dashed;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.util.ViewUtils;

public class LinkedEditText extends AppCompatEditText  {
    public static final int INPUT_TYPE_SINGLE = 0;
    public static final int INPUT_TYPE_LIST = 1;
    /**
     * The watcher and onKeyDown read this live, but setup picks the background once, so a later
     * setType changes focus behaviour only.
     */
    private int type = INPUT_TYPE_SINGLE;
    public LinkedEditText(Context context) {
        super(context);
        setup();
    }

    private void setup() {
        if (getType() == INPUT_TYPE_SINGLE) {
            ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(getContext(), R.color.selector_linked_edit_text));
        }  else {
            showNormal();
        }
        ViewUtils.addTextChangedAction(this, () -> {
            boolean isNotEmpty = !TextUtils.isEmpty(getText().toString().trim());
            // The text is trimmed, so whitespace alone never advances, and with no next field set,
            // focus stays here.
            if (isNotEmpty && nextEditText != null && (getText().length() >= 4 || INPUT_TYPE_SINGLE == getType())) {
                nextEditText.requestFocus();
            }
        });
    }

    private EditText nextEditText, previousEditText;

    public LinkedEditText setNextEditText(EditText nextEditText) {
        this.nextEditText = nextEditText;
        return this;
    }

    public LinkedEditText setPreviousEditText(EditText previousEditText) {
        this.previousEditText = previousEditText;
        return this;
    }

    public void showError() {
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_card_number_background_error));
        setTextColor(ContextCompat.getColor(getContext(), R.color.red));
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String text = getText().toString().trim();
        boolean isNotEmpty = !TextUtils.isEmpty(text);

        if (getType() == INPUT_TYPE_LIST) {
            // Delete on an empty list-mode field removes the last character of the previous field,
            // focuses it and moves the caret to its end. Returning false leaves the key
            // unconsumed.
            if (keyCode == KeyEvent.KEYCODE_DEL && text.length() == 0) {
                if (previousEditText != null) {
                    try {
                        previousEditText.setText(previousEditText.getText().subSequence(0, previousEditText.getText().length() - 1));
                    } catch (Exception ignore) {
                        previousEditText.setText("");
                    }
                    previousEditText.requestFocus();
                    previousEditText.setSelection(previousEditText.getText().length());
                }
                return  false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        // In single mode, delete on a filled field clears it and keeps focus; on an empty field it
        // moves focus to the previous field and clears that one.
        if (keyCode == KeyEvent.KEYCODE_DEL && isNotEmpty) {
            setText("");
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL && !isNotEmpty) {
            if (previousEditText != null) {
                previousEditText.requestFocus();
                previousEditText.setText("");
            }
            return false;
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * The type is stored before setup, so list mode takes effect; the one-argument constructor
     * always runs setup in single mode.
     */
    public LinkedEditText(Context context, int type) {
        super(context);
        this.type = type;
        setup();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void showNormal() {
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_card_number_background));
        setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }
}
