package com.zaldetec.whitelabelandroid.view.ui.signin.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;
import com.zaldetec.whitelabelandroid.R;

/**
 * Keeps a form's button enabled only while every watched field holds text. A field emptied by the
 * user shows the "required" error until it is filled again; fields not yet touched show none.
 */
public class FormValidationWatcher {

    private final Button button;
    private final TextInputLayout[] fields;

    /**
     * With no fields at all, the button is always enabled, because the loop in isValid has nothing
     * to reject.
     */
    public FormValidationWatcher(Button button, TextInputLayout... fields) {
        this.button = button;
        this.fields = fields;
    }

    /**
     * Starts watching the fields and sets the button's state for what they hold now.
     */
    public void attach() {
        for (TextInputLayout field : fields) {
            // Each layout must wrap an EditText, since getEditText() is used without a null check.
            field.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs only after a change, so fields the user never touched show no error.
                    field.setError(TextUtils.isEmpty(editable)
                            ? field.getContext().getString(R.string.field_required) : null);
                    updateButton();
                }
            });
        }
        // Sets the starting state at once, so a form that opens with empty fields begins disabled.
        updateButton();
    }

    private boolean isValid() {
        for (TextInputLayout field : fields) {
            if (TextUtils.isEmpty(field.getEditText().getText())) {
                return false;
            }
        }
        return true;
    }

    private void updateButton() {
        button.setEnabled(isValid());
    }
}
