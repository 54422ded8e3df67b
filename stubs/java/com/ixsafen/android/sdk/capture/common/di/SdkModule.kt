// Stand-in for the identity-capture SDK's Dagger module (the SDK is not served): what each
// SdkModule_*Factory asks it for.
package com.ixsafen.android.sdk.capture.common.di

import android.content.Context
import android.media.AudioManager

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor
import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor
import com.ixsafen.android.sdk.capture.audio.VolumeManager
import com.ixsafen.android.sdk.capture.common.permissions.PermissionsManagementPresenter
import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager
import com.ixsafen.android.sdk.capture.common.preferences.PreferencesManager
import com.ixsafen.android.sdk.capture.config.SDKConfigRepository
import com.ixsafen.android.sdk.capture.network.IxsafenApiService
import com.ixsafen.android.sdk.capture.ui.WelcomePresenter
import com.ixsafen.android.sdk.capture.ui.camera.liveness.TimestampProvider
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentPresenter
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentRepository
import com.ixsafen.android.sdk.capture.validation.PostCaptureDocumentValidationsManager
import com.ixsafen.android.sdk.capture.validation.RealTimeBackgroundDocumentValidationsManager
import com.ixsafen.android.sdk.capture.validation.RealTimeDocumentValidationsManager

class SdkModule(private val context: Context) {

    fun providePermissionsManagementPresenter(
        runtimePermissionsManager: RuntimePermissionsManager,
        analyticsInteractor: AnalyticsInteractor,
        identityInteractor: IdentityInteractor
    ) = PermissionsManagementPresenter(runtimePermissionsManager, analyticsInteractor, identityInteractor)

    fun providePostCaptureDocumentValidationsManager(identityInteractor: IdentityInteractor) =
        PostCaptureDocumentValidationsManager(identityInteractor)

    fun provideRealTimeBackgroundDocumentValidationsManager() = RealTimeBackgroundDocumentValidationsManager()

    fun provideRealTimeDocumentValidationsManager(identityInteractor: IdentityInteractor) =
        RealTimeDocumentValidationsManager(identityInteractor)

    fun provideRuntimePermissionsManager(context: Context, preferencesManager: PreferencesManager) =
        RuntimePermissionsManager(context, preferencesManager)

    fun provideSDKConfigRepository(ixsafenApiService: IxsafenApiService) = SDKConfigRepository(ixsafenApiService)

    fun provideSdkContext(): Context = context

    fun provideSharedPreferences() =
        PreferencesManager(context.getSharedPreferences("ixsafen_sdk_preferences", Context.MODE_PRIVATE))

    fun provideTimestampProvider() = TimestampProvider()

    fun provideUserConsentPresenter(
        userConsentRepository: UserConsentRepository,
        analyticsInteractor: AnalyticsInteractor
    ) = UserConsentPresenter(userConsentRepository, analyticsInteractor)

    fun provideUserConsentRepository() = UserConsentRepository()

    fun provideVolumeManager(audioManager: AudioManager) = VolumeManager(audioManager)

    fun provideWelcomePresenter(analyticsInteractor: AnalyticsInteractor) = WelcomePresenter(analyticsInteractor)
}
