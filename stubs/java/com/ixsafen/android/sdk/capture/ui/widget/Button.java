// Stand-in for the identity-capture SDK's Button widget (the SDK is not served).
package com.ixsafen.android.sdk.capture.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class Button extends AppCompatButton {
    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
