// Stand-in for the identity-capture SDK's BaseView (the SDK is not served).
package com.ixsafen.android.sdk.capture.ui.base;

public interface BaseView {
    void onShowLoading();

    void onHideLoading();

    void onShowError(String message);
}
