// Stand-in for the identity-capture SDK's SdkController (the SDK is not served): holds the SDK's
// component, which the capture activity sets up when the flow starts.
package com.ixsafen.android.sdk.capture.common

import android.content.Context

import com.ixsafen.android.sdk.capture.common.di.SdkComponent
import com.ixsafen.android.sdk.capture.common.di.SdkModule

class SdkController private constructor() {
    private var sdkComponent: SdkComponent? = null

    fun init(context: Context) {
        if (sdkComponent == null) sdkComponent = SdkComponent(SdkModule(context.applicationContext))
    }

    fun getSdkComponent(): SdkComponent =
        sdkComponent ?: throw IllegalStateException("The capture flow has not been started")

    companion object {
        private val instance = SdkController()

        @JvmStatic
        fun getInstance() = instance
    }
}
