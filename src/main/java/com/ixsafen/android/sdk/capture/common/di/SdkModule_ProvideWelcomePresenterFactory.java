/*
 * Supplies a WelcomePresenter by passing the AnalyticsInteractor from its provider to
 * SdkModule.provideWelcomePresenter. Nothing is resolved at construction. Each get() fetches the
 * interactor, calls the module, and returns the result only when it is non-null.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor;
import com.ixsafen.android.sdk.capture.ui.WelcomePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvideWelcomePresenterFactory implements Factory<WelcomePresenter> {
    private final SdkModule module;

    /**
     * Read on every get(). The factory keeps no interactor of its own.
     */
    private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

    public SdkModule_ProvideWelcomePresenterFactory(
            SdkModule module, Provider<AnalyticsInteractor> analyticsInteractorProvider) {
        this.module = module;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
    }

    @Override
    public WelcomePresenter get() {
        WelcomePresenter result =
                module.provideWelcomePresenter(analyticsInteractorProvider.get());
        // Refuses a null presenter with NullPointerException and this message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static Factory<WelcomePresenter> create(
            SdkModule module, Provider<AnalyticsInteractor> analyticsInteractorProvider) {
        return new SdkModule_ProvideWelcomePresenterFactory(module, analyticsInteractorProvider);
    }
}
