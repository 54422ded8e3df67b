// Stand-in for the identity-capture SDK's Dagger component (the SDK is not served), written in the
// shape Dagger gives it: one AnalyticsInteractor for the SDK, and member injection through the
// module factories.
package com.ixsafen.android.sdk.capture.common.di

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor
import com.ixsafen.android.sdk.capture.ui.WelcomeFragment

import javax.inject.Provider

class SdkComponent(sdkModule: SdkModule) {
    private val analyticsInteractor = AnalyticsInteractor()
    private val welcomePresenterProvider =
        SdkModule_ProvideWelcomePresenterFactory.create(sdkModule, Provider { analyticsInteractor })

    fun inject(welcomeFragment: WelcomeFragment) {
        welcomeFragment.presenter = welcomePresenterProvider.get()
    }
}
