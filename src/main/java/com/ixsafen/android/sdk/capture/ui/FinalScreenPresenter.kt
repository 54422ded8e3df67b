/*
 * Passes the final screen event straight to the analytics interactor, adding no logic of its own.
 */
package com.ixsafen.android.sdk.capture.ui

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor

internal class FinalScreenPresenter(
    private val analyticsInteractor: AnalyticsInteractor
) {

    fun trackFinalScreen() {
        analyticsInteractor.trackFinalScreen()
    }
}
