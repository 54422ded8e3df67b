/*
 * Fetches the user consent page from the repository and passes it to the view, showing a loading
 * indicator while the request runs; also forwards consent tracking to analytics.
 */
package com.ixsafen.android.sdk.capture.ui.userconsent

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor
import com.ixsafen.android.sdk.capture.ui.base.BasePresenter
import com.ixsafen.android.sdk.capture.ui.base.BaseView
import com.ixsafen.android.sdk.capture.utils.subscribeAndObserve

open class UserConsentPresenter(
    private val userConsentRepository: UserConsentRepository,
    private val analyticsInteractor: AnalyticsInteractor
) : BasePresenter<UserConsentPresenter.View>() {

    interface View : BaseView {
        fun onPageReady(page: String)
    }

    fun getUserConsentPage() {
        // Loading is shown before subscribing, and both the success and error handlers hide it, so
        // each call pairs one show with one hide.
        view.onShowLoading()
        compositeDisposable.add(
            userConsentRepository.getUserConsentPage()
                .subscribeAndObserve()
                .subscribe(
                    {
                        this.view.onHideLoading()
                        this.view.onPageReady(it)
                    },
                    {
                        this.view.onHideLoading()
                        this.view.onShowError(it.message)
                    }
                )
        )
    }

    fun trackUserConsent() {
        analyticsInteractor.trackUserConsent()
    }
}
