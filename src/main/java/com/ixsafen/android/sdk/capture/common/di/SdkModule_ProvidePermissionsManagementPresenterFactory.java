/*
 * Supplies a PermissionsManagementPresenter to Dagger by delegating to
 * SdkModule.providePermissionsManagementPresenter. The constructor and create() only store the
 * module and three providers, and nothing is resolved until get() runs. Each get() takes a
 * RuntimePermissionsManager, an AnalyticsInteractor and an IdentityInteractor from their
 * providers, passes them to the module, and rejects a null result. No instance is cached here, so
 * every get() repeats the whole sequence.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor;
import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor;
import com.ixsafen.android.sdk.capture.common.permissions.PermissionsManagementPresenter;
import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidePermissionsManagementPresenterFactory
        implements Factory<PermissionsManagementPresenter> {
    /**
     * The module whose provide method does the construction. It is not null-checked here, so a
     * null module fails only at the first get().
     */
    private final SdkModule module;

    private final Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider;

    private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

    private final Provider<IdentityInteractor> identityInteractorProvider;

    public SdkModule_ProvidePermissionsManagementPresenterFactory(
            SdkModule module,
            Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider,
            Provider<AnalyticsInteractor> analyticsInteractorProvider,
            Provider<IdentityInteractor> identityInteractorProvider) {
        this.module = module;
        this.runtimePermissionsManagerProvider = runtimePermissionsManagerProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
        this.identityInteractorProvider = identityInteractorProvider;
    }

    @Override
    public PermissionsManagementPresenter get() {
        // Java evaluates the arguments left to right, so the providers are asked in declaration
        // order. Whether they return shared or fresh instances depends on their own bindings, not
        // on this class.
        PermissionsManagementPresenter result = module.providePermissionsManagementPresenter(
                runtimePermissionsManagerProvider.get(),
                analyticsInteractorProvider.get(),
                identityInteractorProvider.get());
        // Throws NullPointerException with this message if the module method returned null, so
        // callers never receive null.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static Factory<PermissionsManagementPresenter> create(
            SdkModule module,
            Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider,
            Provider<AnalyticsInteractor> analyticsInteractorProvider,
            Provider<IdentityInteractor> identityInteractorProvider) {
        return new SdkModule_ProvidePermissionsManagementPresenterFactory(
                module,
                runtimePermissionsManagerProvider,
                analyticsInteractorProvider,
                identityInteractorProvider);
    }
}
