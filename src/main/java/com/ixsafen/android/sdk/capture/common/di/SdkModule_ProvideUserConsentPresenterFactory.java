/*
 * Supplies a UserConsentPresenter built by SdkModule.provideUserConsentPresenter from a
 * UserConsentRepository and an AnalyticsInteractor. The two providers stay unread until get().
 * get() resolves the repository first and then the interactor, passes both to the module, and
 * returns the result only if it is non-null. No instance is cached, so each get() runs the whole
 * sequence again.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor;
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentPresenter;
import com.ixsafen.android.sdk.capture.ui.userconsent.UserConsentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvideUserConsentPresenterFactory
        implements Factory<UserConsentPresenter> {
    private final SdkModule module;

    /**
     * Queried on each get(). Whether repeated calls share one repository depends on this
     * provider's binding, not on this factory.
     */
    private final Provider<UserConsentRepository> userConsentRepositoryProvider;

    /**
     * Also read on each get(), after the repository provider, because of left-to-right argument
     * evaluation.
     */
    private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

    public SdkModule_ProvideUserConsentPresenterFactory(
            SdkModule module,
            Provider<UserConsentRepository> userConsentRepositoryProvider,
            Provider<AnalyticsInteractor> analyticsInteractorProvider) {
        this.module = module;
        this.userConsentRepositoryProvider = userConsentRepositoryProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
    }

    @Override
    public UserConsentPresenter get() {
        UserConsentPresenter result =
                module.provideUserConsentPresenter(
                        userConsentRepositoryProvider.get(), analyticsInteractorProvider.get());
        // A null presenter ends the call with NullPointerException.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<UserConsentPresenter> create(
            SdkModule module,
            Provider<UserConsentRepository> userConsentRepositoryProvider,
            Provider<AnalyticsInteractor> analyticsInteractorProvider) {
        return new SdkModule_ProvideUserConsentPresenterFactory(
                module, userConsentRepositoryProvider, analyticsInteractorProvider);
    }
}
