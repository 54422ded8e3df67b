/*
 * Passes the welcome screen event straight to the analytics interactor without extra logic.
 */
package com.ixsafen.android.sdk.capture.ui

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor

class WelcomePresenter(
    private val analyticsInteractor: AnalyticsInteractor
) {

    fun trackWelcome() {
        analyticsInteractor.trackWelcome()
    }
}
