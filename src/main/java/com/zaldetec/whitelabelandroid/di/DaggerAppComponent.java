/*
 * Builds and holds the app's dependency graph. The Builder makes one of each module and passes the
 * Application to the constructor, which stores the modules and calls initialize to wire every
 * Provider field in dependency order. inject(FinanceApp) then hands the app activity and fragment
 * dispatchers keyed by class, a set of Initializers and a ProfileInteractor. When a screen is
 * injected, its dispatcher gets a new subcomponent builder from the matching provider, seeds it
 * with the screen and calls inject, which pulls a PresenterMap (plus a Tracker for activities)
 * from providers that initialize set. Because of this, initialize must finish before any
 * injection.
 */
package com.zaldetec.whitelabelandroid.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.zaldetec.whitelabelandroid.data.repository.AccountPaymentInteractor;
import com.zaldetec.whitelabelandroid.data.repository.InstructionsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.InstructionsUseCaseFactory;
import com.zaldetec.whitelabelandroid.data.repository.ProfileAccountsUseCaseFactory;
import com.zaldetec.whitelabelandroid.di.provider.AccountDetailsActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.AccountsFragmentSubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.CardsFragmentSubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.FundingInstructionsActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.FundingInstructionsFactory;
import com.zaldetec.whitelabelandroid.di.provider.FundingRepositoryFactory;
import com.zaldetec.whitelabelandroid.di.provider.MainScreenActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.PaymentDetailActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.PaymentDetailsFactory;
import com.zaldetec.whitelabelandroid.di.provider.PaymentsFragmentSubcomponent;
import com.zaldetec.whitelabelandroid.domain.repository.InstructionsRepository;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.AccountDetailsActivity;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.AccountDetailsPresenter;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.AccountDetailsPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions.FundingInstructionsActivity;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions.FundingInstructionsPresenter;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions.FundingInstructionsPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail.PaymentDetailActivity;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail.PaymentDetailPresenter;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail.PaymentDetailPresenterFactory;
import com.zaldetec.whitelabelandroid.view.ui.main.MainScreenActivity;
import com.zaldetec.whitelabelandroid.view.ui.main.accounts.AccountsFragment;
import com.zaldetec.whitelabelandroid.view.ui.main.accounts.AccountsPresenter;
import com.zaldetec.whitelabelandroid.view.ui.main.accounts.AccountsPresenterFactory;
import com.zaldetec.whitelabelandroid.view.ui.main.cards.CardsFragment;
import com.zaldetec.whitelabelandroid.view.ui.main.cards.CardsPresenter;
import com.zaldetec.whitelabelandroid.view.ui.main.cards.CardsPresenterFactory;
import com.zaldetec.whitelabelandroid.view.ui.main.payments.PaymentsFragment;
import com.zaldetec.whitelabelandroid.FinanceApp;
import com.zaldetec.whitelabelandroid.FinanceAppInjector;
import com.zaldetec.whitelabelandroid.data.db.FinanceDatabase;
import com.zaldetec.whitelabelandroid.data.db.dao.ProfileDao;
import com.zaldetec.whitelabelandroid.data.repository.CardUseCase;
import com.zaldetec.whitelabelandroid.data.repository.CardUseCaseFactory;
import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCase;
import com.zaldetec.whitelabelandroid.data.repository.CustomerAccountsUseCaseFactory;
import com.zaldetec.whitelabelandroid.di.provider.CardDetailsSubcomponent;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.CardDetailsActivity;
import com.zaldetec.whitelabelandroid.di.provider.CardTransactionsSubcomponent;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.enabletransactions.CardTransactionsActivity;
import com.zaldetec.whitelabelandroid.di.provider.CardPinActivitySubcomponent;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.pin.CardPinActivity;
import com.zaldetec.whitelabelandroid.di.provider.CardActivationActivitySubcomponent;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.CardActivationActivity;
import com.zaldetec.whitelabelandroid.di.provider.CardActivationInputSubcomponent;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.input.CardActivationInputActivity;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.TransferDetailsPresenter;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.TransferDetailsPresenterFactory;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.enabletransactions.CardTransactionsPresenter;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.enabletransactions.CardTransactionsPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.pin.CardPinPresenter;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.pin.CardPinPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.CardActivationPresenter;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.CardActivationPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.input.CardActivationInputPresenter;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.activation.input.CardActivationInputPresenter_Factory;
import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractorFactory;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCaseFactory;
import com.zaldetec.whitelabelandroid.di.provider.AccountInfoProviderFactory;
import com.zaldetec.whitelabelandroid.di.provider.AccountPaymentsProviderFactory;
import com.zaldetec.whitelabelandroid.di.provider.AccountRepositoryFactory;
import com.zaldetec.whitelabelandroid.di.provider.AnalyticsServiceFactory;
import com.zaldetec.whitelabelandroid.di.provider.ApiManagerFactory;
import com.zaldetec.whitelabelandroid.di.provider.ApiServiceFactory;
import com.zaldetec.whitelabelandroid.di.provider.AppModule;
import com.zaldetec.whitelabelandroid.di.provider.ApplicationComponent;
import com.zaldetec.whitelabelandroid.di.provider.BalanceProviderFactory;
import com.zaldetec.whitelabelandroid.di.provider.CardOverviewFactory;
import com.zaldetec.whitelabelandroid.di.provider.CardTransfersTransformerFactory;
import com.zaldetec.whitelabelandroid.di.provider.ContextFactory;
import com.zaldetec.whitelabelandroid.di.provider.ContextGatewayFactory;
import com.zaldetec.whitelabelandroid.di.provider.DatabaseFactory;
import com.zaldetec.whitelabelandroid.di.provider.DatabaseModule;
import com.zaldetec.whitelabelandroid.di.provider.EmptyHandlerFactory;
import com.zaldetec.whitelabelandroid.di.provider.ExternalClientFactory;
import com.zaldetec.whitelabelandroid.di.provider.FinanceDaoFactory;
import com.zaldetec.whitelabelandroid.di.provider.GsonFactory;
import com.zaldetec.whitelabelandroid.di.provider.HandlerModule;
import com.zaldetec.whitelabelandroid.di.provider.LoggingHandlerFactory;
import com.zaldetec.whitelabelandroid.di.provider.LoggingInterceptorFactory;
import com.zaldetec.whitelabelandroid.di.provider.NetworkModule;
import com.zaldetec.whitelabelandroid.di.provider.NullHandlerFactory;
import com.zaldetec.whitelabelandroid.di.provider.ObjectFactory;
import com.zaldetec.whitelabelandroid.di.provider.OkHttpClientFactory;
import com.zaldetec.whitelabelandroid.di.provider.PrefsHandlerFactory;
import com.zaldetec.whitelabelandroid.di.provider.ProfileFactory;
import com.zaldetec.whitelabelandroid.di.provider.RepositoryFactory;
import com.zaldetec.whitelabelandroid.di.provider.RepositoryModule;
import com.zaldetec.whitelabelandroid.di.provider.SecureHandlerFactory;
import com.zaldetec.whitelabelandroid.di.provider.ServicesModule;
import com.zaldetec.whitelabelandroid.di.provider.SplashActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.CreatePinActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.LoginActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.OtpFragmentSubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.PinActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.SetupCompletedActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.IxsafenValidationActivitySubcomponent;
import com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen.IxsafenValidationActivity;
import com.zaldetec.whitelabelandroid.di.provider.IxsafenChooseCountryActivitySubcomponent;
import com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen.IxsafenChooseCountryActivity;
import com.zaldetec.whitelabelandroid.di.provider.AriadNextActivitySubcomponent;
import com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext.AriadNextActivity;
import com.zaldetec.whitelabelandroid.di.provider.AriadRetryActivitySubcomponent;
import com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext.AriadRetryActivity;
import com.zaldetec.whitelabelandroid.di.provider.OndatoVerificationActivitySubcomponent;
import com.zaldetec.whitelabelandroid.view.ui.validation.ondato.OndatoVerificationActivity;
import com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen.IxsafenValidationPresenter;
import com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen.IxsafenValidationPresenterFactory;
import com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen.NationalityPresenter;
import com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen.NationalityPresenterFactory;
import com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext.AriadNextPresenter;
import com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext.AriadNextPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext.AriadRetryPresenter;
import com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext.AriadRetryPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.validation.ondato.OndatoVerificationPresenter;
import com.zaldetec.whitelabelandroid.view.ui.validation.ondato.OndatoPresenterFactory;
import com.zaldetec.whitelabelandroid.di.provider.StethoInterceptorFactory;
import com.zaldetec.whitelabelandroid.di.provider.TokenStorageFactory;
import com.zaldetec.whitelabelandroid.di.provider.TrackerFactory;
import com.zaldetec.whitelabelandroid.di.provider.TransferMappers;
import com.zaldetec.whitelabelandroid.di.provider.TransferPresenterFactory;
import com.zaldetec.whitelabelandroid.di.provider.UserProfileSourceFactory;
import com.zaldetec.whitelabelandroid.domain.repository.AccountRepository;
import com.zaldetec.whitelabelandroid.domain.repository.CardRepository;
import com.zaldetec.whitelabelandroid.domain.repository.IdentityRepository;
import com.zaldetec.whitelabelandroid.domain.repository.SessionRepository;
import com.zaldetec.whitelabelandroid.domain.storage.TokenStorage;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.initializers.Initializer;
import com.zaldetec.whitelabelandroid.network.AuthTokenInterceptor;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.network.UserAgentInterceptor;
import com.zaldetec.whitelabelandroid.notification.NotificationService;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.zaldetec.whitelabelandroid.di.provider.AccountPaymentActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.CardPaymentSubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.ExternalPaymentActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.InternalPaymentActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.PaymentAttachmentActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.PaymentValidationBottomDialogSubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.SettingsStoreFactory;
import com.zaldetec.whitelabelandroid.payment.transfer.TrackerInjector;
import com.zaldetec.whitelabelandroid.view.base.BottomSheetInjector;
import com.zaldetec.whitelabelandroid.view.dialog.payment.validation.PaymentValidationBottomDialog;
import com.zaldetec.whitelabelandroid.view.dialog.payment.validation.PaymentValidationPresenter;
import com.zaldetec.whitelabelandroid.view.dialog.payment.validation.PaymentValidationPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.accounts.AccountPaymentActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.accounts.AccountPaymentPresenter;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.accounts.AccountPaymentPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.card.CardPaymentActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.card.CardPaymentPresenter;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.card.CardPaymentPresenterFactory;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.external.ExternalPaymentActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.external.ExternalPaymentPresenter;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.external.ExternalPaymentPresenterFactory;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.external.attachment.PaymentAttachmentActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.external.attachment.PaymentAttachmentPresenter;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.external.attachment.PaymentAttachmentPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.internal.InternalPaymentActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.internal.InternalPaymentPresenter;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.internal.InternalPaymentPresenter_Factory;
import com.zaldetec.whitelabelandroid.presenter.PresenterMap;
import com.zaldetec.whitelabelandroid.presenter.PresenterMapFactory;
import com.zaldetec.whitelabelandroid.presenter.ViewHost;
import com.zaldetec.whitelabelandroid.view.base.BaseActivityInjector;
import com.zaldetec.whitelabelandroid.view.ui.splash.SplashActivity;
import com.zaldetec.whitelabelandroid.view.ui.splash.SplashPresenter;
import com.zaldetec.whitelabelandroid.view.ui.splash.SplashPresenter_Factory;
import com.zaldetec.whitelabelandroid.data.repository.ReportInteractor;
import com.zaldetec.whitelabelandroid.data.repository.ReportInteractorFactory;
import com.zaldetec.whitelabelandroid.di.provider.ProfileActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.ReportsActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.ResetPinActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.ServiceFactory;
import com.zaldetec.whitelabelandroid.di.provider.TwoFactorActivitySubcomponent;
import com.zaldetec.whitelabelandroid.domain.repository.ReportRepository;
import com.zaldetec.whitelabelandroid.view.ui.profile.ProfileActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.ProfileActivityInjector;
import com.zaldetec.whitelabelandroid.view.ui.profile.ProfilePresenter;
import com.zaldetec.whitelabelandroid.view.ui.profile.ProfilePresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.profile.reports.ReportsActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.reports.ReportsPresenter;
import com.zaldetec.whitelabelandroid.view.ui.profile.reports.ReportsPresenterFactory;
import com.zaldetec.whitelabelandroid.view.ui.profile.resetpin.ResetPinActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.resetpin.ResetPinPresenter;
import com.zaldetec.whitelabelandroid.view.ui.profile.resetpin.ResetPinPresenterFactory;
import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.TwoFactorActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.TwoFactorPresenter;
import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.TwoFactorPresenterFactory;
import com.zaldetec.whitelabelandroid.view.ui.otp.OtpFragment;
import com.zaldetec.whitelabelandroid.view.ui.otp.OtpPresenter;
import com.zaldetec.whitelabelandroid.view.ui.otp.OtpPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.signin.createpin.CreatePinActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.createpin.CreatePinPresenter;
import com.zaldetec.whitelabelandroid.view.ui.signin.createpin.CreatePinPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.signin.login.LoginActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.login.LoginPresenter;
import com.zaldetec.whitelabelandroid.view.ui.signin.login.LoginPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.signin.pin.PinActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.pin.PinActivityInjector;
import com.zaldetec.whitelabelandroid.view.ui.signin.pin.PinPresenter;
import com.zaldetec.whitelabelandroid.view.ui.signin.pin.PinPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.signin.setupcompleted.SetupCompletedActivity;
import com.zaldetec.whitelabelandroid.view.ui.signin.setupcompleted.SetupCompletedPresenter;
import com.zaldetec.whitelabelandroid.view.ui.signin.setupcompleted.SetupCompletedPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.base.FragmentInjector;
import com.zaldetec.whitelabelandroid.view.widget.CardCardView;
import com.zaldetec.whitelabelandroid.view.widget.CardSourceView;
import com.zaldetec.whitelabelandroid.view.widget.CardSourceViewBinder;
import com.zaldetec.whitelabelandroid.view.widget.CardViewModelBinder;
import com.zaldetec.whitelabelandroid.data.repository.BeneficiaryUseCase;
import com.zaldetec.whitelabelandroid.data.repository.BeneficiaryUseCaseFactory;
import com.zaldetec.whitelabelandroid.data.repository.CountryUseCase;
import com.zaldetec.whitelabelandroid.data.repository.CountryUseCaseFactory;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractor;
import com.zaldetec.whitelabelandroid.data.repository.TransferInteractorFactory;
import com.zaldetec.whitelabelandroid.di.provider.AccountSourceActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.AccountTransferFactory;
import com.zaldetec.whitelabelandroid.di.provider.BeneficiaryProviderFactory;
import com.zaldetec.whitelabelandroid.di.provider.BeneficiarySourceActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.BeneficiaryTransformerFactory;
import com.zaldetec.whitelabelandroid.di.provider.CardSourceSubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.CardTransactionTransformerFactory;
import com.zaldetec.whitelabelandroid.di.provider.CreateTransfersFactory;
import com.zaldetec.whitelabelandroid.di.provider.CurrencyPresenterFactory;
import com.zaldetec.whitelabelandroid.di.provider.CurrencyTransformerFactory;
import com.zaldetec.whitelabelandroid.di.provider.CustomerSenderAccountFactory;
import com.zaldetec.whitelabelandroid.di.provider.DaoFactory;
import com.zaldetec.whitelabelandroid.di.provider.DatabaseGatewayFactory;
import com.zaldetec.whitelabelandroid.di.provider.ExternalTransferFactory;
import com.zaldetec.whitelabelandroid.di.provider.ValidateExternalTransferFactory;
import com.zaldetec.whitelabelandroid.di.provider.HttpCacheFactory;
import com.zaldetec.whitelabelandroid.di.provider.InternalTransferFactory;
import com.zaldetec.whitelabelandroid.di.provider.ValidateInternalTransferFactory;
import com.zaldetec.whitelabelandroid.di.provider.LocalStorageFactory;
import com.zaldetec.whitelabelandroid.di.provider.NewBeneficiaryActivitySubcomponent;
import com.zaldetec.whitelabelandroid.di.provider.TransferDetailsFactory;
import com.zaldetec.whitelabelandroid.di.provider.TransferServiceFactory;
import com.zaldetec.whitelabelandroid.di.provider.ValidateTransferFactory;
import com.zaldetec.whitelabelandroid.domain.repository.TransferRepository;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.account.AccountSourceActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.account.AccountSourcePresenter;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.account.AccountSourcePresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.BeneficiarySourceActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.BeneficiarySourcePresenter;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.BeneficiarySourcePresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.NewBeneficiaryActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.NewBeneficiaryPresenter;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.benificiary.create.NewBeneficiaryPresenter_Factory;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.card.CardSourceActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.card.CardSourcePresenter;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.card.CardSourcePresenter_Factory;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The root component, written by hand in the form Dagger 2.22 generates for AppComponent.
 *
 * Bindings that must exist once per app (RequestOptions, which the OTP, push and PIN flows hand
 * values through; the secure storage; Gson; OkHttp; the Retrofit service; the database) are
 * wrapped in DoubleCheck; every other binding is a plain factory, so each request gets a new
 * instance.
 *
 * To bring a screen in: add a Provider of its subcomponent builder in initialize(), an entry for
 * it in getMapOfClassOfAndProviderOfFactoryOf() (activities) or getMapOfClassOfAndProviderOfFactoryOf2()
 * (fragments), a Builder/Impl pair below, and, if it has a presenter, an entry in the presenter
 * map built in initialize().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module objects are created once by Builder.build and kept for the component's lifetime.
   * initialize passes these same objects into the factories, and getContext and
   * getSetOfInitializer call into appModule and handlerModule again on every FinanceApp injection.
   */
  private final AppModule appModule;

  private final HandlerModule handlerModule;

  private final ServicesModule servicesModule;

  private final NetworkModule networkModule;

  private final DatabaseModule databaseModule;

  private final RepositoryModule repositoryModule;

  /**
   * A new one is made by Builder.build alongside the modules. initialize passes it into many
   * create calls for the mapper, transformer and provider factories.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Used only by ProfileFactory and HttpCacheFactory in initialize.
   */
  private final TransferMappers transferMappers;

  /**
   * Each builder provider field holds an anonymous Provider whose get returns a new builder, so
   * seeding one screen never affects another. These fields are read only when the two class maps
   * are built, and they are the first things initialize sets.
   */
  private Provider<SplashActivitySubcomponent.Builder2> splashActivitySubcomponentBuilder2Provider;

  private Provider<ProfileActivitySubcomponent.Builder2> profileActivitySubcomponentBuilder2Provider;

  private Provider<ReportsActivitySubcomponent.Builder2> reportsActivitySubcomponentBuilder2Provider;

  private Provider<ResetPinActivitySubcomponent.Builder2> resetPinActivitySubcomponentBuilder2Provider;

  private Provider<TwoFactorActivitySubcomponent.Builder2> twoFactorActivitySubcomponentBuilder2Provider;

  private Provider<LoginActivitySubcomponent.Builder2> loginActivitySubcomponentBuilder2Provider;

  private Provider<CreatePinActivitySubcomponent.Builder> createPinActivitySubcomponentBuilderProvider;

  private Provider<PinActivitySubcomponent.Builder2> pinActivitySubcomponentBuilder2Provider;

  private Provider<SetupCompletedActivitySubcomponent.Builder> setupCompletedActivitySubcomponentBuilderProvider;
  private Provider<IxsafenValidationActivitySubcomponent.Builder> ixsafenValidationActivitySubcomponentBuilderProvider;
  private Provider<IxsafenChooseCountryActivitySubcomponent.Builder2> ixsafenChooseCountryActivitySubcomponentBuilder2Provider;
  private Provider<AriadNextActivitySubcomponent.Builder> ariadNextActivitySubcomponentBuilderProvider;
  private Provider<AriadRetryActivitySubcomponent.Builder> ariadRetryActivitySubcomponentBuilderProvider;
  private Provider<OndatoVerificationActivitySubcomponent.Builder2> ondatoVerificationActivitySubcomponentBuilder2Provider;

  /**
   * Its builder injects an OtpFragment, so it is listed in the fragment map rather than the
   * activity map.
   */
  private Provider<OtpFragmentSubcomponent.Builder2> otpFragmentSubcomponentBuilder2Provider;

  /**
   * Holds the Application given to the Builder. ContextFactory derives every Context in the graph
   * from it, and getContext reads it again on each call.
   */
  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  /**
   * Memoized by DoubleCheck. The Retrofit service factory is its only consumer in this component.
   */
  private Provider<Gson> gsonProvider;

  /**
   * A plain Object binding, handed only to the factory that builds the AuthTokenInterceptor.
   */
  private Provider<Object> objectProvider;

  /**
   * Memoized, so one RequestOptions instance reaches LoginActivity, PinActivity, ProfileActivity,
   * NotificationService, the secure initializer, the auth interceptor and every presenter factory
   * given this provider. A value stored in it by one of them is seen by all the rest.
   */
  private Provider<RequestOptions> requestOptionsProvider;

  /**
   * Also memoized. The same SecureStorage goes to the auth interceptor, the session repository,
   * the two-factor use case, NotificationService, the secure initializer and several presenters.
   */
  private Provider<SecureStorage> secureStorageProvider;

  /**
   * Not wrapped in DoubleCheck, so this component caches no TokenStorage. The auth interceptor
   * factory and the session repository factory each hold this provider and ask it separately.
   */
  private Provider<TokenStorage> tokenStorageProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * Built from token storage, secure storage, request options, the Object binding and a Context.
   * Only the OkHttp client factory consumes it.
   */
  private Provider<AuthTokenInterceptor> authTokenInterceptorProvider;

  private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private Provider<StethoInterceptor> stethoInterceptorProvider;

  /**
   * Memoized, so every call made through the BankApiService runs on one client with one
   * interceptor chain.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The memoized Retrofit service. Every repository factory in initialize takes this provider, so
   * they all share the one service and its client.
   */
  private Provider<BankApiService> bankApiServiceProvider;

  /**
   * Memoized, so the profile DAO and the DAO behind the beneficiary use case both work on one
   * database instance.
   */
  private Provider<FinanceDatabase> financeDatabaseProvider;

  /**
   * An unscoped DAO provider over the single database. IdentityRepository and ProfileInteractor
   * are built from it.
   */
  private Provider<ProfileDao> profileDaoProvider;

  /**
   * Kept as the concrete factory type. It and the payments factory are only passed into the
   * account repository factory.
   */
  private AccountInfoProviderFactory accountInfoProvider;

  private AccountPaymentsProviderFactory accountPaymentsProvider;

  /**
   * A plain factory over the API service. The two-factor, customer-accounts and profile-accounts
   * use cases each hold this provider.
   */
  private Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Built from the API service, token storage and secure storage. The two-factor use case, profile
   * interactor, CreatePin presenter and transfer interactor read it.
   */
  private Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Built from the API service and the profile DAO. It feeds the two-factor, profile,
   * customer-accounts, profile-accounts and instructions use cases.
   */
  private Provider<IdentityRepository> identityRepositoryProvider;

  /**
   * Not memoized, so each of the many presenter factories that take it asks it separately, while
   * all of them still share the one secure storage underneath.
   */
  private Provider<TwoFactorUseCase> twoFactorUseCaseProvider;

  /**
   * The profile factory and the user-profile source factory are used only as inputs to the profile
   * interactor.
   */
  private ProfileFactory profileProvider;

  private UserProfileSourceFactory userProfileSourceProvider;

  /**
   * Used by several presenter factories, and also handed to FinanceApp through setApiService when
   * the app is injected.
   */
  private Provider<ProfileInteractor> profileInteractorProvider;

  /**
   * Made by CardOverviewFactory from the API service, a balance provider and a card-transfers
   * transformer; the last two are created inline and not kept in fields.
   */
  private Provider<CardRepository> cardRepositoryProvider;

  /**
   * Besides the card presenters, both custom card views get a use case from here when
   * cardViewInjector is used.
   */
  private Provider<CardUseCase> cardUseCaseProvider;

  private Provider<CustomerAccountsUseCase> customerAccountsUseCaseProvider;

  private Provider<CardDetailsSubcomponent.Builder> cardDetailsSubcomponentBuilderProvider;

  private Provider<CardTransactionsSubcomponent.Builder> cardTransactionsSubcomponentBuilderProvider;

  private Provider<CardPinActivitySubcomponent.Builder> cardPinActivitySubcomponentBuilderProvider;

  private Provider<CardActivationActivitySubcomponent.Builder> cardActivationActivitySubcomponentBuilderProvider;

  private Provider<CardActivationInputSubcomponent.Builder> cardActivationInputSubcomponentBuilderProvider;

  private Provider<AccountSourceActivitySubcomponent.Builder2> accountSourceActivitySubcomponentBuilder2Provider;

  private Provider<CardSourceSubcomponent.Builder> cardSourceSubcomponentBuilderProvider;

  private Provider<NewBeneficiaryActivitySubcomponent.Builder2> newBeneficiaryActivitySubcomponentBuilder2Provider;

  private Provider<BeneficiarySourceActivitySubcomponent.Builder> beneficiarySourceActivitySubcomponentBuilderProvider;

  /**
   * Built over a currency repository from CurrencyPresenterFactory. The new-beneficiary and
   * external-payment presenters read it.
   */
  private Provider<CountryUseCase> countryUseCaseProvider;

  /**
   * Built over a DAO from the single database, through DatabaseGatewayFactory, rather than over
   * the API service.
   */
  private Provider<BeneficiaryUseCase> beneficiaryUseCaseProvider;

  private Provider<TransferRepository> transferRepositoryProvider;

  /**
   * Combines the transfer repository, the session repository and a local storage. The account,
   * card, external, internal and attachment payment presenters take it, and so does the
   * new-beneficiary presenter.
   */
  private Provider<TransferInteractor> transferInteractorProvider;

  private Provider<AccountPaymentActivitySubcomponent.Builder2> accountPaymentActivitySubcomponentBuilder2Provider;

  private Provider<CardPaymentSubcomponent.Builder> cardPaymentSubcomponentBuilderProvider;

  private Provider<ExternalPaymentActivitySubcomponent.Builder> externalPaymentActivitySubcomponentBuilderProvider;

  private Provider<InternalPaymentActivitySubcomponent.Builder2> internalPaymentActivitySubcomponentBuilder2Provider;

  private Provider<PaymentAttachmentActivitySubcomponent.Builder2> paymentAttachmentActivitySubcomponentBuilder2Provider;

  private Provider<PaymentValidationBottomDialogSubcomponent.Builder2> paymentValidationBottomDialogSubcomponentBuilder2Provider;

  /**
   * Provided by SettingsStoreFactory and not memoized. Only the five payment activities receive
   * it, through TrackerInjector.
   */
  private Provider<MixpanelAPI> mixpanelAPIProvider;

  /**
   * Presenter factory fields keep their concrete factory types. None is memoized here, so each get
   * on them, whether direct or through the presenter map, is a new request to the factory.
   */
  private AccountPaymentPresenter_Factory accountPaymentPresenterProvider;

  private CardPaymentPresenterFactory cardPaymentPresenterProvider;

  private ExternalPaymentPresenterFactory externalPaymentPresenterProvider;

  private PaymentAttachmentPresenter_Factory paymentAttachmentPresenterProvider;

  private InternalPaymentPresenter_Factory internalPaymentPresenterProvider;

  private PaymentValidationPresenter_Factory paymentValidationPresenterProvider;

  private AccountSourcePresenter_Factory accountSourcePresenterProvider;

  private CardSourcePresenter_Factory cardSourcePresenterProvider;

  private NewBeneficiaryPresenter_Factory newBeneficiaryPresenterProvider;

  private BeneficiarySourcePresenter_Factory beneficiarySourcePresenterProvider;

  private TransferDetailsPresenterFactory transferDetailsPresenterProvider;

  private CardTransactionsPresenter_Factory cardTransactionsPresenterProvider;

  private CardPinPresenter_Factory cardPinPresenterProvider;

  private CardActivationPresenter_Factory cardActivationPresenterProvider;

  private CardActivationInputPresenter_Factory cardActivationInputPresenterProvider;

  /**
   * Not memoized. Every activity injection asks it for a Tracker; fragments and the bottom dialog
   * never do.
   */
  private Provider<Tracker> trackerProvider;

  private SplashPresenter_Factory splashPresenterProvider;

  private ProfilePresenter_Factory profilePresenterProvider;

  /**
   * Only the reports interactor reads this, and the reports presenter reads that interactor.
   */
  private Provider<ReportRepository> reportRepositoryProvider;

  private Provider<ReportInteractor> reportInteractorProvider;

  private ReportsPresenterFactory reportsPresenterProvider;

  private ResetPinPresenterFactory resetPinPresenterProvider;

  private TwoFactorPresenterFactory twoFactorPresenterProvider;

  private LoginPresenter_Factory loginPresenterProvider;

  private CreatePinPresenter_Factory createPinPresenterProvider;

  private PinPresenter_Factory pinPresenterProvider;

  private SetupCompletedPresenter_Factory setupCompletedPresenterProvider;
  private IxsafenValidationPresenterFactory ixsafenValidationPresenterProvider;
  private NationalityPresenterFactory nationalityPresenterProvider;
  private AriadNextPresenter_Factory ariadNextPresenterProvider;
  private AriadRetryPresenter_Factory ariadRetryPresenterProvider;
  private OndatoPresenterFactory ondatoVerificationPresenterProvider;

  private OtpPresenter_Factory otpPresenterProvider;

  /**
   * Declared apart from the other builder providers, but assigned in the same first block of
   * initialize.
   */
  private Provider<MainScreenActivitySubcomponent.Builder2> mainScreenActivitySubcomponentBuilder2Provider;

  private Provider<AccountDetailsActivitySubcomponent.Builder2> accountDetailsActivitySubcomponentBuilder2Provider;

  private Provider<PaymentDetailActivitySubcomponent.Builder2> paymentDetailActivitySubcomponentBuilder2Provider;

  private Provider<FundingInstructionsActivitySubcomponent.Builder> fundingInstructionsActivitySubcomponentBuilderProvider;

  private Provider<AccountsFragmentSubcomponent.Builder2> accountsFragmentSubcomponentBuilder2Provider;

  private Provider<CardsFragmentSubcomponent.Builder2> cardsFragmentSubcomponentBuilder2Provider;

  private Provider<PaymentsFragmentSubcomponent.Builder2> paymentsFragmentSubcomponentBuilder2Provider;

  /**
   * Built by ProfileAccountsUseCaseFactory from the identity and account repositories. The
   * account-details and payment-detail presenters share this provider.
   */
  private Provider<AccountPaymentInteractor> accountPaymentInteractorProvider;

  private Provider<InstructionsRepository> instructionsRepositoryProvider;

  private Provider<InstructionsUseCase> instructionsUseCaseProvider;

  private AccountsPresenterFactory accountsPresenterProvider;

  private CardsPresenterFactory cardsPresenterProvider;

  private AccountDetailsPresenter_Factory accountDetailsPresenterProvider;

  private PaymentDetailPresenterFactory paymentDetailPresenterProvider;

  private FundingInstructionsPresenter_Factory fundingInstructionsPresenterProvider;

  /**
   * Provider of the map from presenter class to presenter provider. Its get hands back providers,
   * so no presenter is built until something asks the map for one.
   */
  private Provider<Map<Class<? extends ViewHost>, Provider<ViewHost>>> mapOfClassOfAndProviderOfViewHostProvider;

  /**
   * Not memoized. Each screen injection calls get and may receive its own PresenterMap over the
   * same map of presenter providers.
   */
  private Provider<PresenterMap> presenterMapProvider;

  private DaggerAppComponent(AppModule appModuleParam, HandlerModule handlerModuleParam,
      ServicesModule servicesModuleParam, NetworkModule networkModuleParam,
      DatabaseModule databaseModuleParam, RepositoryModule repositoryModuleParam,
      ApplicationComponent applicationComponentParam, TransferMappers transferMappersParam,
      Application applicationParam) {
    this.appModule = appModuleParam;
    this.handlerModule = handlerModuleParam;
    this.servicesModule = servicesModuleParam;
    this.networkModule = networkModuleParam;
    this.databaseModule = databaseModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.applicationComponent = applicationComponentParam;
    this.transferMappers = transferMappersParam;
    // initialize runs last because every create call inside it reads the module fields assigned
    // just above. Called earlier, it would hand null modules to the factories.
    initialize(applicationParam);
  }

  /**
   * Callers must call application before build; otherwise build throws IllegalStateException.
   */
  public static AppComponent.Builder2 builder() {
    return new Builder();
  }

  /**
   * Keys are concrete activity classes. The raw Provider casts are unchecked, so a builder that is
   * not an AndroidInjector.Factory would only fail with ClassCastException when its screen is
   * injected. The size argument only presizes the backing map, and every entry put is kept. The
   * map is rebuilt on each call, but it holds the same provider objects each time.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(22)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilder2Provider)
        .put(MainScreenActivity.class, (Provider) mainScreenActivitySubcomponentBuilder2Provider)
        .put(AccountDetailsActivity.class, (Provider) accountDetailsActivitySubcomponentBuilder2Provider)
        .put(PaymentDetailActivity.class, (Provider) paymentDetailActivitySubcomponentBuilder2Provider)
        .put(FundingInstructionsActivity.class, (Provider) fundingInstructionsActivitySubcomponentBuilderProvider)
        .put(ProfileActivity.class, (Provider) profileActivitySubcomponentBuilder2Provider)
        .put(ReportsActivity.class, (Provider) reportsActivitySubcomponentBuilder2Provider)
        .put(ResetPinActivity.class, (Provider) resetPinActivitySubcomponentBuilder2Provider)
        .put(TwoFactorActivity.class, (Provider) twoFactorActivitySubcomponentBuilder2Provider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilder2Provider)
        .put(CreatePinActivity.class, (Provider) createPinActivitySubcomponentBuilderProvider)
        .put(PinActivity.class, (Provider) pinActivitySubcomponentBuilder2Provider)
        .put(SetupCompletedActivity.class, (Provider) setupCompletedActivitySubcomponentBuilderProvider)
        .put(IxsafenValidationActivity.class, (Provider) ixsafenValidationActivitySubcomponentBuilderProvider)
        .put(IxsafenChooseCountryActivity.class, (Provider) ixsafenChooseCountryActivitySubcomponentBuilder2Provider)
        .put(AriadNextActivity.class, (Provider) ariadNextActivitySubcomponentBuilderProvider)
        .put(AriadRetryActivity.class, (Provider) ariadRetryActivitySubcomponentBuilderProvider)
        .put(OndatoVerificationActivity.class, (Provider) ondatoVerificationActivitySubcomponentBuilder2Provider)
        .put(CardDetailsActivity.class, (Provider) cardDetailsSubcomponentBuilderProvider)
        .put(CardTransactionsActivity.class, (Provider) cardTransactionsSubcomponentBuilderProvider)
        .put(CardPinActivity.class, (Provider) cardPinActivitySubcomponentBuilderProvider)
        .put(CardActivationActivity.class, (Provider) cardActivationActivitySubcomponentBuilderProvider)
        .put(CardActivationInputActivity.class, (Provider) cardActivationInputSubcomponentBuilderProvider)
        .put(AccountSourceActivity.class, (Provider) accountSourceActivitySubcomponentBuilder2Provider)
        .put(CardSourceActivity.class, (Provider) cardSourceSubcomponentBuilderProvider)
        .put(NewBeneficiaryActivity.class, (Provider) newBeneficiaryActivitySubcomponentBuilder2Provider)
        .put(BeneficiarySourceActivity.class, (Provider) beneficiarySourceActivitySubcomponentBuilderProvider)
        .put(AccountPaymentActivity.class, (Provider) accountPaymentActivitySubcomponentBuilder2Provider)
        .put(CardPaymentActivity.class, (Provider) cardPaymentSubcomponentBuilderProvider)
        .put(ExternalPaymentActivity.class, (Provider) externalPaymentActivitySubcomponentBuilderProvider)
        .put(InternalPaymentActivity.class, (Provider) internalPaymentActivitySubcomponentBuilder2Provider)
        .put(PaymentAttachmentActivity.class, (Provider) paymentAttachmentActivitySubcomponentBuilder2Provider)
        .build();
  }

  /**
   * Fragments whose screens are in the build; none yet.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf2() {
    // Same shape as the activity map, keyed by fragment classes and by
    // PaymentValidationBottomDialog. These five entries are everything the fragment dispatcher can
    // inject; any other fragment class has no factory here.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5)
        .put(AccountsFragment.class, (Provider) accountsFragmentSubcomponentBuilder2Provider)
        .put(CardsFragment.class, (Provider) cardsFragmentSubcomponentBuilder2Provider)
        .put(PaymentsFragment.class, (Provider) paymentsFragmentSubcomponentBuilder2Provider)
        .put(OtpFragment.class, (Provider) otpFragmentSubcomponentBuilder2Provider)
        .put(PaymentValidationBottomDialog.class, (Provider) paymentValidationBottomDialogSubcomponentBuilder2Provider)
        .build();
  }

  /**
   * A new dispatcher over a freshly built map is made on each call. The second argument is the
   * string-keyed map, left empty so lookup relies on the class keys alone.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Same as the activity dispatcher, but typed for androidx Fragment and built over the fragment
   * map. PaymentValidationBottomDialog is reached only through this one.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf2(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Goes through ContextFactory's static path on each use rather than through contextProvider.
   * Both start from the same Application instance.
   */
  private Context getContext() {
    return ContextFactory.proxyProvideContext(appModule, applicationProvider.get());
  }

  /**
   * Built anew on each call. SecureHandler receives the memoized SecureStorage and RequestOptions,
   * so it shares them with the rest of the app. SetBuilder collects the five initializers into a
   * hash-based set, so iteration order need not match the order they are added, and initializers
   * that compare equal collapse into one.
   */
  private Set<Initializer> getSetOfInitializer() {
    return SetBuilder.<Initializer>newSetBuilder(5)
        .add(NullHandlerFactory.provide(handlerModule))
        .add(LoggingHandlerFactory.provide(handlerModule, getContext()))
        .add(SecureHandlerFactory.provide(handlerModule, getContext(), secureStorageProvider.get(), requestOptionsProvider.get()))
        .add(EmptyHandlerFactory.provide(handlerModule))
        .add(PrefsHandlerFactory.provide(handlerModule, getContext()))
        .build();
  }

  /**
   * The warning is suppressed for the raw Provider casts in the presenter map. Builder providers
   * come first because they depend on nothing. After them, each line may read only fields set
   * above it, ending with the presenter map and the PresenterMap provider that wraps it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    // Each anonymous provider creates an inner-class builder, which captures this component. That
    // is how subcomponent Impls later reach presenterMapProvider, trackerProvider and the other
    // fields without receiving them as arguments.
    this.splashActivitySubcomponentBuilder2Provider = new Provider<SplashActivitySubcomponent.Builder2>() {
      @Override
      public SplashActivitySubcomponent.Builder2 get() {
        return new SplashActivitySubcomponentBuilder2();
      }
    };
    this.profileActivitySubcomponentBuilder2Provider = new Provider<ProfileActivitySubcomponent.Builder2>() {
      @Override
      public ProfileActivitySubcomponent.Builder2 get() {
        return new ProfileActivitySubcomponentBuilder2();
      }
    };
    this.reportsActivitySubcomponentBuilder2Provider = new Provider<ReportsActivitySubcomponent.Builder2>() {
      @Override
      public ReportsActivitySubcomponent.Builder2 get() {
        return new ReportsActivitySubcomponentBuilder2();
      }
    };
    this.resetPinActivitySubcomponentBuilder2Provider = new Provider<ResetPinActivitySubcomponent.Builder2>() {
      @Override
      public ResetPinActivitySubcomponent.Builder2 get() {
        return new ResetPinActivitySubcomponentBuilder2();
      }
    };
    this.twoFactorActivitySubcomponentBuilder2Provider = new Provider<TwoFactorActivitySubcomponent.Builder2>() {
      @Override
      public TwoFactorActivitySubcomponent.Builder2 get() {
        return new TwoFactorActivitySubcomponentBuilder2();
      }
    };
    this.loginActivitySubcomponentBuilder2Provider = new Provider<LoginActivitySubcomponent.Builder2>() {
      @Override
      public LoginActivitySubcomponent.Builder2 get() {
        return new LoginActivitySubcomponentBuilder2();
      }
    };
    this.createPinActivitySubcomponentBuilderProvider = new Provider<CreatePinActivitySubcomponent.Builder>() {
      @Override
      public CreatePinActivitySubcomponent.Builder get() {
        return new CreatePinActivitySubcomponentBuilder();
      }
    };
    this.pinActivitySubcomponentBuilder2Provider = new Provider<PinActivitySubcomponent.Builder2>() {
      @Override
      public PinActivitySubcomponent.Builder2 get() {
        return new PinActivitySubcomponentBuilder2();
      }
    };
    this.setupCompletedActivitySubcomponentBuilderProvider = new Provider<SetupCompletedActivitySubcomponent.Builder>() {
      @Override
      public SetupCompletedActivitySubcomponent.Builder get() {
        return new SetupCompletedActivitySubcomponentBuilder();
      }
    };
    this.ixsafenValidationActivitySubcomponentBuilderProvider = new Provider<IxsafenValidationActivitySubcomponent.Builder>() {
      @Override
      public IxsafenValidationActivitySubcomponent.Builder get() {
        return new IxsafenValidationActivitySubcomponentBuilder();
      }
    };
    this.ixsafenChooseCountryActivitySubcomponentBuilder2Provider = new Provider<IxsafenChooseCountryActivitySubcomponent.Builder2>() {
      @Override
      public IxsafenChooseCountryActivitySubcomponent.Builder2 get() {
        return new IxsafenChooseCountryActivitySubcomponentBuilder2();
      }
    };
    this.ariadNextActivitySubcomponentBuilderProvider = new Provider<AriadNextActivitySubcomponent.Builder>() {
      @Override
      public AriadNextActivitySubcomponent.Builder get() {
        return new AriadNextActivitySubcomponentBuilder();
      }
    };
    this.ariadRetryActivitySubcomponentBuilderProvider = new Provider<AriadRetryActivitySubcomponent.Builder>() {
      @Override
      public AriadRetryActivitySubcomponent.Builder get() {
        return new AriadRetryActivitySubcomponentBuilder();
      }
    };
    this.ondatoVerificationActivitySubcomponentBuilder2Provider = new Provider<OndatoVerificationActivitySubcomponent.Builder2>() {
      @Override
      public OndatoVerificationActivitySubcomponent.Builder2 get() {
        return new OndatoVerificationActivitySubcomponentBuilder2();
      }
    };
    this.otpFragmentSubcomponentBuilder2Provider = new Provider<OtpFragmentSubcomponent.Builder2>() {
      @Override
      public OtpFragmentSubcomponent.Builder2 get() {
        return new OtpFragmentSubcomponentBuilder2();
      }
    };
    this.cardDetailsSubcomponentBuilderProvider = new Provider<CardDetailsSubcomponent.Builder>() {
      @Override
      public CardDetailsSubcomponent.Builder get() {
        return new CardDetailsSubcomponentBuilder();
      }
    };
    this.cardTransactionsSubcomponentBuilderProvider = new Provider<CardTransactionsSubcomponent.Builder>() {
      @Override
      public CardTransactionsSubcomponent.Builder get() {
        return new CardTransactionsSubcomponentBuilder();
      }
    };
    this.cardPinActivitySubcomponentBuilderProvider = new Provider<CardPinActivitySubcomponent.Builder>() {
      @Override
      public CardPinActivitySubcomponent.Builder get() {
        return new CardPinActivitySubcomponentBuilder();
      }
    };
    this.cardActivationActivitySubcomponentBuilderProvider = new Provider<CardActivationActivitySubcomponent.Builder>() {
      @Override
      public CardActivationActivitySubcomponent.Builder get() {
        return new CardActivationActivitySubcomponentBuilder();
      }
    };
    this.cardActivationInputSubcomponentBuilderProvider = new Provider<CardActivationInputSubcomponent.Builder>() {
      @Override
      public CardActivationInputSubcomponent.Builder get() {
        return new CardActivationInputSubcomponentBuilder();
      }
    };
    this.accountSourceActivitySubcomponentBuilder2Provider = new Provider<AccountSourceActivitySubcomponent.Builder2>() {
      @Override
      public AccountSourceActivitySubcomponent.Builder2 get() {
        return new AccountSourceActivitySubcomponentBuilder2();
      }
    };
    this.cardSourceSubcomponentBuilderProvider = new Provider<CardSourceSubcomponent.Builder>() {
      @Override
      public CardSourceSubcomponent.Builder get() {
        return new CardSourceSubcomponentBuilder();
      }
    };
    this.newBeneficiaryActivitySubcomponentBuilder2Provider = new Provider<NewBeneficiaryActivitySubcomponent.Builder2>() {
      @Override
      public NewBeneficiaryActivitySubcomponent.Builder2 get() {
        return new NewBeneficiaryActivitySubcomponentBuilder2();
      }
    };
    this.beneficiarySourceActivitySubcomponentBuilderProvider = new Provider<BeneficiarySourceActivitySubcomponent.Builder>() {
      @Override
      public BeneficiarySourceActivitySubcomponent.Builder get() {
        return new BeneficiarySourceActivitySubcomponentBuilder();
      }
    };
    this.accountPaymentActivitySubcomponentBuilder2Provider = new Provider<AccountPaymentActivitySubcomponent.Builder2>() {
      @Override
      public AccountPaymentActivitySubcomponent.Builder2 get() {
        return new AccountPaymentActivitySubcomponentBuilder2();
      }
    };
    this.cardPaymentSubcomponentBuilderProvider = new Provider<CardPaymentSubcomponent.Builder>() {
      @Override
      public CardPaymentSubcomponent.Builder get() {
        return new CardPaymentSubcomponentBuilder();
      }
    };
    this.externalPaymentActivitySubcomponentBuilderProvider = new Provider<ExternalPaymentActivitySubcomponent.Builder>() {
      @Override
      public ExternalPaymentActivitySubcomponent.Builder get() {
        return new ExternalPaymentActivitySubcomponentBuilder();
      }
    };
    this.internalPaymentActivitySubcomponentBuilder2Provider = new Provider<InternalPaymentActivitySubcomponent.Builder2>() {
      @Override
      public InternalPaymentActivitySubcomponent.Builder2 get() {
        return new InternalPaymentActivitySubcomponentBuilder2();
      }
    };
    this.paymentAttachmentActivitySubcomponentBuilder2Provider = new Provider<PaymentAttachmentActivitySubcomponent.Builder2>() {
      @Override
      public PaymentAttachmentActivitySubcomponent.Builder2 get() {
        return new PaymentAttachmentActivitySubcomponentBuilder2();
      }
    };
    this.paymentValidationBottomDialogSubcomponentBuilder2Provider = new Provider<PaymentValidationBottomDialogSubcomponent.Builder2>() {
      @Override
      public PaymentValidationBottomDialogSubcomponent.Builder2 get() {
        return new PaymentValidationBottomDialogSubcomponentBuilder2();
      }
    };
    this.mainScreenActivitySubcomponentBuilder2Provider = new Provider<MainScreenActivitySubcomponent.Builder2>() {
      @Override
      public MainScreenActivitySubcomponent.Builder2 get() {
        return new MainScreenActivitySubcomponentBuilder2();
      }
    };
    this.accountDetailsActivitySubcomponentBuilder2Provider = new Provider<AccountDetailsActivitySubcomponent.Builder2>() {
      @Override
      public AccountDetailsActivitySubcomponent.Builder2 get() {
        return new AccountDetailsActivitySubcomponentBuilder2();
      }
    };
    this.paymentDetailActivitySubcomponentBuilder2Provider = new Provider<PaymentDetailActivitySubcomponent.Builder2>() {
      @Override
      public PaymentDetailActivitySubcomponent.Builder2 get() {
        return new PaymentDetailActivitySubcomponentBuilder2();
      }
    };
    this.fundingInstructionsActivitySubcomponentBuilderProvider = new Provider<FundingInstructionsActivitySubcomponent.Builder>() {
      @Override
      public FundingInstructionsActivitySubcomponent.Builder get() {
        return new FundingInstructionsActivitySubcomponentBuilder();
      }
    };
    this.accountsFragmentSubcomponentBuilder2Provider = new Provider<AccountsFragmentSubcomponent.Builder2>() {
      @Override
      public AccountsFragmentSubcomponent.Builder2 get() {
        return new AccountsFragmentSubcomponentBuilder2();
      }
    };
    this.cardsFragmentSubcomponentBuilder2Provider = new Provider<CardsFragmentSubcomponent.Builder2>() {
      @Override
      public CardsFragmentSubcomponent.Builder2 get() {
        return new CardsFragmentSubcomponentBuilder2();
      }
    };
    this.paymentsFragmentSubcomponentBuilder2Provider = new Provider<PaymentsFragmentSubcomponent.Builder2>() {
      @Override
      public PaymentsFragmentSubcomponent.Builder2 get() {
        return new PaymentsFragmentSubcomponentBuilder2();
      }
    };
    // From here on, order matters. Each create call stores the provider objects it is given, so
    // every field it is passed must already be assigned above it; a field that is still null at
    // that point would be captured as null. InstanceFactory.create also rejects a null
    // Application.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Unscoped; every get goes back through ContextFactory to the same Application.
    this.contextProvider = ContextFactory.create(appModule, applicationProvider);
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModule));
    this.objectProvider = ObjectFactory.create(appModule);
    // The DoubleCheck wrapper is what makes the request options shared. Without it, each consumer
    // could get a separate object, and values set in one flow would not be seen in another.
    this.requestOptionsProvider = DoubleCheck.provider(ApiManagerFactory.create(servicesModule));
    // Needs contextProvider, which is set two lines above; the memoized SecureStorage is then
    // built on its first get.
    this.secureStorageProvider = DoubleCheck.provider(ContextGatewayFactory.create(servicesModule, contextProvider));
    this.tokenStorageProvider = TokenStorageFactory.create(servicesModule, contextProvider);
    this.httpLoggingInterceptorProvider = LoggingInterceptorFactory.create(networkModule);
    // Five of its six inputs are providers assigned above; only networkModule comes from the
    // constructor.
    this.authTokenInterceptorProvider = AnalyticsServiceFactory.create(networkModule, tokenStorageProvider, secureStorageProvider, requestOptionsProvider, objectProvider, contextProvider);
    this.userAgentInterceptorProvider = ExternalClientFactory.create(networkModule, contextProvider);
    this.stethoInterceptorProvider = StethoInterceptorFactory.create(networkModule);
    // Built from four interceptor providers assigned just above. Moving this line above any of
    // them would pass a null provider into the client factory.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, httpLoggingInterceptorProvider, authTokenInterceptorProvider, userAgentInterceptorProvider, stethoInterceptorProvider));
    // Memoized on top of the memoized client and Gson, so the Retrofit service is built once from
    // those single instances.
    this.bankApiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(networkModule, okHttpClientProvider, gsonProvider));
    this.financeDatabaseProvider = DoubleCheck.provider(DatabaseFactory.create(databaseModule, contextProvider));
    // Takes the memoized database provider, so every DAO it returns belongs to that one database.
    this.profileDaoProvider = FinanceDaoFactory.create(databaseModule, financeDatabaseProvider);
    // Both account factories are created from applicationComponent and are passed only to the
    // account repository on the next line.
    this.accountInfoProvider = AccountInfoProviderFactory.create(applicationComponent);
    this.accountPaymentsProvider = AccountPaymentsProviderFactory.create(applicationComponent);
    this.accountRepositoryProvider = AccountRepositoryFactory.create(repositoryModule, bankApiServiceProvider, accountInfoProvider, accountPaymentsProvider);
    // Receives the token storage and the shared secure storage in addition to the API service.
    this.sessionRepositoryProvider = TransferPresenterFactory.create(repositoryModule, bankApiServiceProvider, tokenStorageProvider, secureStorageProvider);
    this.identityRepositoryProvider = RepositoryFactory.create(repositoryModule, bankApiServiceProvider, profileDaoProvider);
    // Draws on three repositories and the shared secure storage, so it must come after all of
    // them.
    this.twoFactorUseCaseProvider = TwoFactorUseCaseFactory.create(accountRepositoryProvider, sessionRepositoryProvider, identityRepositoryProvider, secureStorageProvider);
    this.profileProvider = ProfileFactory.create(transferMappers);
    this.userProfileSourceProvider = UserProfileSourceFactory.create(applicationComponent);
    // Needs identity and session repositories, the profile factories and the profile DAO; all five
    // are assigned above.
    this.profileInteractorProvider = ProfileInteractorFactory.create(identityRepositoryProvider, sessionRepositoryProvider, profileProvider, userProfileSourceProvider, profileDaoProvider);
    // The balance provider and transformer factories are created inline and passed only here.
    this.cardRepositoryProvider = CardOverviewFactory.create(repositoryModule, bankApiServiceProvider, BalanceProviderFactory.create(applicationComponent), CardTransfersTransformerFactory.create(applicationComponent));
    this.cardUseCaseProvider = CardUseCaseFactory.create(cardRepositoryProvider);
    // Combines the account and identity repositories.
    this.customerAccountsUseCaseProvider = CustomerAccountsUseCaseFactory.create(accountRepositoryProvider, identityRepositoryProvider);
    // Tracker comes from the app module with a Context, and it is not memoized.
    this.trackerProvider = TrackerFactory.create(appModule, contextProvider);
    // Presenter factories start here. Each receives use-case providers rather than instances, so
    // no use case is built until a presenter is.
    this.splashPresenterProvider = SplashPresenter_Factory.create(twoFactorUseCaseProvider);
    this.profilePresenterProvider = ProfilePresenter_Factory.create(twoFactorUseCaseProvider, profileInteractorProvider);
    this.reportRepositoryProvider = ServiceFactory.create(repositoryModule, bankApiServiceProvider);
    this.reportInteractorProvider = ReportInteractorFactory.create(reportRepositoryProvider);
    this.reportsPresenterProvider = ReportsPresenterFactory.create(reportInteractorProvider);
    this.resetPinPresenterProvider = ResetPinPresenterFactory.create(twoFactorUseCaseProvider);
    this.twoFactorPresenterProvider = TwoFactorPresenterFactory.create(twoFactorUseCaseProvider, secureStorageProvider);
    this.loginPresenterProvider = LoginPresenter_Factory.create(twoFactorUseCaseProvider);
    // The CreatePin presenter is the only presenter built straight on the session repository
    // rather than through a use case.
    this.createPinPresenterProvider = CreatePinPresenter_Factory.create(sessionRepositoryProvider);
    this.pinPresenterProvider = PinPresenter_Factory.create(twoFactorUseCaseProvider, profileInteractorProvider);
    this.setupCompletedPresenterProvider = SetupCompletedPresenter_Factory.create(profileInteractorProvider);
    // LocalStorageFactory.create is called again wherever a local storage is needed. Each call
    // makes a separate factory, and none is kept in a field.
    this.ixsafenValidationPresenterProvider = IxsafenValidationPresenterFactory.create(profileInteractorProvider, twoFactorUseCaseProvider, LocalStorageFactory.create(appModule, contextProvider));
    this.nationalityPresenterProvider = NationalityPresenterFactory.create(profileInteractorProvider);
    this.ariadNextPresenterProvider = AriadNextPresenter_Factory.create(profileInteractorProvider);
    this.ariadRetryPresenterProvider = AriadRetryPresenter_Factory.create(profileInteractorProvider);
    this.ondatoVerificationPresenterProvider = OndatoPresenterFactory.create(profileInteractorProvider, twoFactorUseCaseProvider);
    // The OTP presenter takes the shared request options directly, alongside the two-factor use
    // case.
    this.otpPresenterProvider = OtpPresenter_Factory.create(requestOptionsProvider, twoFactorUseCaseProvider);
    // Takes both memoized singletons, secure storage and request options, together with the card,
    // customer-accounts and two-factor use cases.
    this.transferDetailsPresenterProvider = TransferDetailsPresenterFactory.create(cardUseCaseProvider, customerAccountsUseCaseProvider, twoFactorUseCaseProvider, secureStorageProvider, requestOptionsProvider);
    this.cardTransactionsPresenterProvider = CardTransactionsPresenter_Factory.create(cardUseCaseProvider);
    this.cardPinPresenterProvider = CardPinPresenter_Factory.create(cardUseCaseProvider, twoFactorUseCaseProvider, secureStorageProvider, requestOptionsProvider);
    this.cardActivationPresenterProvider = CardActivationPresenter_Factory.create(twoFactorUseCaseProvider);
    this.cardActivationInputPresenterProvider = CardActivationInputPresenter_Factory.create(cardUseCaseProvider, secureStorageProvider, requestOptionsProvider);
    // The country use case is built over a currency repository that combines the API service with
    // a currency transformer; neither inner factory is kept.
    this.countryUseCaseProvider = CountryUseCaseFactory.create(CurrencyPresenterFactory.create(repositoryModule, bankApiServiceProvider, CurrencyTransformerFactory.create(applicationComponent)));
    // The beneficiary use case reads through a DAO on the memoized database, with no API service
    // involved.
    this.beneficiaryUseCaseProvider = BeneficiaryUseCaseFactory.create(DatabaseGatewayFactory.create(repositoryModule, DaoFactory.create(databaseModule, financeDatabaseProvider)));
    // Gathers the API service and eleven factories from applicationComponent, appModule and
    // transferMappers. The external-transfer factory itself wraps four more factories. None of
    // these inner factories is stored, so nothing else in the component shares them.
    this.transferRepositoryProvider = TransferServiceFactory.create(repositoryModule, bankApiServiceProvider, ExternalTransferFactory.create(applicationComponent, BeneficiaryProviderFactory.create(applicationComponent), BeneficiaryTransformerFactory.create(applicationComponent), CustomerSenderAccountFactory.create(applicationComponent), TransferDetailsFactory.create(applicationComponent)), CreateTransfersFactory.create(applicationComponent), LocalStorageFactory.create(appModule, contextProvider), InternalTransferFactory.create(applicationComponent), CardTransactionTransformerFactory.create(applicationComponent), ValidateTransferFactory.create(applicationComponent), ValidateInternalTransferFactory.create(applicationComponent), ValidateExternalTransferFactory.create(applicationComponent), AccountTransferFactory.create(applicationComponent), HttpCacheFactory.create(transferMappers));
    // Adds the session repository and yet another local storage factory on top of the transfer
    // repository.
    this.transferInteractorProvider = TransferInteractorFactory.create(transferRepositoryProvider, sessionRepositoryProvider, LocalStorageFactory.create(appModule, contextProvider));
    this.accountSourcePresenterProvider = AccountSourcePresenter_Factory.create(customerAccountsUseCaseProvider, twoFactorUseCaseProvider);
    this.cardSourcePresenterProvider = CardSourcePresenter_Factory.create(cardUseCaseProvider);
    this.newBeneficiaryPresenterProvider = NewBeneficiaryPresenter_Factory.create(countryUseCaseProvider, beneficiaryUseCaseProvider, transferInteractorProvider);
    this.beneficiarySourcePresenterProvider = BeneficiarySourcePresenter_Factory.create(beneficiaryUseCaseProvider);
    // The MixpanelAPI provider needs only the app module and a Context.
    this.mixpanelAPIProvider = SettingsStoreFactory.create(appModule, contextProvider);
    // ValidateTransferFactory.create is called a second time here, so this presenter's validator
    // factory is separate from the one inside the transfer repository.
    this.accountPaymentPresenterProvider = AccountPaymentPresenter_Factory.create(customerAccountsUseCaseProvider, transferInteractorProvider, requestOptionsProvider, secureStorageProvider, ValidateTransferFactory.create(applicationComponent));
    this.cardPaymentPresenterProvider = CardPaymentPresenterFactory.create(customerAccountsUseCaseProvider, transferInteractorProvider, requestOptionsProvider, secureStorageProvider);
    this.externalPaymentPresenterProvider = ExternalPaymentPresenterFactory.create(countryUseCaseProvider, transferInteractorProvider, customerAccountsUseCaseProvider, requestOptionsProvider, secureStorageProvider);
    this.paymentAttachmentPresenterProvider = PaymentAttachmentPresenter_Factory.create(transferInteractorProvider, requestOptionsProvider, secureStorageProvider);
    // This internal payment presenter is the only payment presenter given its own local storage
    // factory.
    this.internalPaymentPresenterProvider = InternalPaymentPresenter_Factory.create(transferInteractorProvider, customerAccountsUseCaseProvider, LocalStorageFactory.create(appModule, contextProvider), requestOptionsProvider, secureStorageProvider);
    this.paymentValidationPresenterProvider = PaymentValidationPresenter_Factory.create(twoFactorUseCaseProvider);
    // Built from identity and account repositories.
    this.accountPaymentInteractorProvider = ProfileAccountsUseCaseFactory.create(identityRepositoryProvider, accountRepositoryProvider);
    this.instructionsRepositoryProvider = FundingRepositoryFactory.create(repositoryModule, bankApiServiceProvider, FundingInstructionsFactory.create(applicationComponent));
    // Combines the identity repository with the funding instructions repository built just above.
    this.instructionsUseCaseProvider = InstructionsUseCaseFactory.create(identityRepositoryProvider, instructionsRepositoryProvider);
    this.accountsPresenterProvider = AccountsPresenterFactory.create(customerAccountsUseCaseProvider, profileInteractorProvider);
    this.cardsPresenterProvider = CardsPresenterFactory.create(cardUseCaseProvider);
    this.accountDetailsPresenterProvider = AccountDetailsPresenter_Factory.create(accountPaymentInteractorProvider, twoFactorUseCaseProvider);
    // The payment-detail factory gets applicationComponent and its own local storage factory
    // besides the profile-accounts interactor.
    this.paymentDetailPresenterProvider = PaymentDetailPresenterFactory.create(accountPaymentInteractorProvider, PaymentDetailsFactory.create(applicationComponent, LocalStorageFactory.create(appModule, contextProvider)));
    this.fundingInstructionsPresenterProvider = FundingInstructionsPresenter_Factory.create(instructionsUseCaseProvider);
    // Maps each presenter class to its factory. Lookup is by exact class key, so a presenter with
    // no entry cannot be obtained from the PresenterMap. The size argument only presizes the
    // backing map; every entry put is kept, in insertion order. The raw casts are unchecked, so a
    // key and factory of different presenter types would only fail when used.
    this.mapOfClassOfAndProviderOfViewHostProvider = MapProviderFactory.<Class<? extends ViewHost>, ViewHost>builder(25)
        .put(AccountsPresenter.class, (Provider) accountsPresenterProvider)
        .put(CardsPresenter.class, (Provider) cardsPresenterProvider)
        .put(AccountDetailsPresenter.class, (Provider) accountDetailsPresenterProvider)
        .put(PaymentDetailPresenter.class, (Provider) paymentDetailPresenterProvider)
        .put(FundingInstructionsPresenter.class, (Provider) fundingInstructionsPresenterProvider)
        .put(SplashPresenter.class, (Provider) splashPresenterProvider)
        .put(ProfilePresenter.class, (Provider) profilePresenterProvider)
        .put(ReportsPresenter.class, (Provider) reportsPresenterProvider)
        .put(ResetPinPresenter.class, (Provider) resetPinPresenterProvider)
        .put(TwoFactorPresenter.class, (Provider) twoFactorPresenterProvider)
        .put(LoginPresenter.class, (Provider) loginPresenterProvider)
        .put(CreatePinPresenter.class, (Provider) createPinPresenterProvider)
        .put(PinPresenter.class, (Provider) pinPresenterProvider)
        .put(SetupCompletedPresenter.class, (Provider) setupCompletedPresenterProvider)
        .put(IxsafenValidationPresenter.class, (Provider) ixsafenValidationPresenterProvider)
        .put(NationalityPresenter.class, (Provider) nationalityPresenterProvider)
        .put(AriadNextPresenter.class, (Provider) ariadNextPresenterProvider)
        .put(AriadRetryPresenter.class, (Provider) ariadRetryPresenterProvider)
        .put(OndatoVerificationPresenter.class, (Provider) ondatoVerificationPresenterProvider)
        .put(OtpPresenter.class, (Provider) otpPresenterProvider)
        .put(TransferDetailsPresenter.class, (Provider) transferDetailsPresenterProvider)
        .put(CardTransactionsPresenter.class, (Provider) cardTransactionsPresenterProvider)
        .put(CardPinPresenter.class, (Provider) cardPinPresenterProvider)
        .put(CardActivationPresenter.class, (Provider) cardActivationPresenterProvider)
        .put(CardActivationInputPresenter.class, (Provider) cardActivationInputPresenterProvider)
        .put(AccountSourcePresenter.class, (Provider) accountSourcePresenterProvider)
        .put(CardSourcePresenter.class, (Provider) cardSourcePresenterProvider)
        .put(NewBeneficiaryPresenter.class, (Provider) newBeneficiaryPresenterProvider)
        .put(BeneficiarySourcePresenter.class, (Provider) beneficiarySourcePresenterProvider)
        .put(AccountPaymentPresenter.class, (Provider) accountPaymentPresenterProvider)
        .put(CardPaymentPresenter.class, (Provider) cardPaymentPresenterProvider)
        .put(ExternalPaymentPresenter.class, (Provider) externalPaymentPresenterProvider)
        .put(PaymentAttachmentPresenter.class, (Provider) paymentAttachmentPresenterProvider)
        .put(InternalPaymentPresenter.class, (Provider) internalPaymentPresenterProvider)
        .put(PaymentValidationPresenter.class, (Provider) paymentValidationPresenterProvider)
        .build();
    // Set last because it wraps the map provider, which in turn needs every presenter factory
    // above.
    this.presenterMapProvider = PresenterMapFactory.create(mapOfClassOfAndProviderOfViewHostProvider);
  }

  /**
   * Returns a new injector object on each call. Its inject gives the NotificationService the
   * shared RequestOptions and SecureStorage through static setters.
   */
  @Override
  public NotificationServiceInjector notificationServiceInjector() {
    return new NotificationServiceInjector() {
      @Override
      public void inject(NotificationService notificationService) {
        injectNotificationService(notificationService);
      }
    };
  }

  /**
   * The overload is chosen by static type: a CardCardView goes to the card binder and a
   * CardSourceView to the source binder. Both get a card use case fresh from the unscoped
   * provider.
   */
  @Override
  public CardViewInjector cardViewInjector() {
    return new CardViewInjector() {
      @Override
      public void inject(CardCardView card) {
        injectCardCardView(card);
      }

      @Override
      public void inject(CardSourceView card) {
        injectCardSourceView(card);
      }
    };
  }

  @Override
  public void inject(FinanceApp app) {
    // The return value of the private helper is dropped; the app object is changed in place.
    injectFinanceApp(app);
  }

  /**
   * Each call builds new activity and fragment dispatchers and a new initializer set.
   * profileInteractorProvider is unscoped, so the interactor FinanceApp receives need not be the
   * same object any presenter holds. The four setters are independent of each other, but all of
   * them need initialize to have run.
   */
  private FinanceApp injectFinanceApp(FinanceApp instance) {
    FinanceAppInjector.setActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    FinanceAppInjector.setSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    FinanceAppInjector.setInitializers(instance, getSetOfInitializer());
    FinanceAppInjector.setApiService(instance, profileInteractorProvider.get());
    return instance;
  }

  /**
   * The two setters receive the memoized RequestOptions and SecureStorage, so the service sees the
   * same values the screens set.
   */
  private NotificationService injectNotificationService(NotificationService instance) {
    com.zaldetec.whitelabelandroid.notification.NotificationServiceInjector.setSessionManager(instance, requestOptionsProvider.get());
    com.zaldetec.whitelabelandroid.notification.NotificationServiceInjector.setConfigRepository(instance, secureStorageProvider.get());
    return instance;
  }

  /**
   * Binds a card use case obtained at injection time; a second injection of the same view binds
   * another get from the unscoped provider.
   */
  private CardCardView injectCardCardView(CardCardView instance) {
    CardViewModelBinder.bindCard(instance, cardUseCaseProvider.get());
    return instance;
  }

  private CardSourceView injectCardSourceView(CardSourceView instance) {
    CardSourceViewBinder.bindSource(instance, cardUseCaseProvider.get());
    return instance;
  }

  /**
   * Collects the Application. build creates fresh module objects every time, so two components
   * from separate builds share no memoized instances.
   */
  private static final class Builder implements AppComponent.Builder2 {
    private Application application;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException on a null Application, so a null is refused here
      // rather than later.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Module order must match the constructor's parameter order; the Application goes last.
      return new DaggerAppComponent(new AppModule(), new HandlerModule(), new ServicesModule(),
          new NetworkModule(), new DatabaseModule(), new RepositoryModule(),
          new ApplicationComponent(), new TransferMappers(), application);
    }
  }

  /**
   * seedInstance must be called before build, which throws IllegalStateException otherwise. A null
   * seed is refused at once with NullPointerException.
   */
  private final class SplashActivitySubcomponentBuilder2 extends SplashActivitySubcomponent.Builder2 {
    private SplashActivity seedInstance;

    @Override
    public void seedInstance(SplashActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SplashActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
      return new SplashActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    /**
     * The seeded activity is not kept; inject works on whatever instance it is passed.
     */
    private SplashActivitySubcomponentImpl(SplashActivity arg0) {
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    /**
     * Sets the presenter map first and the Tracker second. Both come from component-level
     * providers read at injection time, not when the builder was made. SplashPresenter in the map
     * is built from the two-factor use case alone.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  /**
   * Same seed-then-build contract as the splash builder. As an inner class, the Impl it builds
   * reads the component's provider fields directly.
   */
  private final class CardDetailsSubcomponentBuilder extends CardDetailsSubcomponent.Builder {
    private CardDetailsActivity seedInstance;

    @Override
    public void seedInstance(CardDetailsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CardDetailsSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CardDetailsActivity.class);
      return new CardDetailsSubcomponentImpl(seedInstance);
    }
  }

  private final class CardDetailsSubcomponentImpl implements CardDetailsSubcomponent {
    private CardDetailsSubcomponentImpl(CardDetailsActivity arg0) {
    }

    @Override
    public void inject(CardDetailsActivity arg0) {
      injectCardDetailsActivity(arg0);
    }

    /**
     * Gets only the two base fields; any service the screen needs must come through a presenter
     * taken from the map.
     */
    private CardDetailsActivity injectCardDetailsActivity(CardDetailsActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  /**
   * Each build returns a new Impl that holds no state, so nothing carries over between two
   * injections of this activity.
   */
  private final class CardTransactionsSubcomponentBuilder extends CardTransactionsSubcomponent.Builder {
    private CardTransactionsActivity seedInstance;

    @Override
    public void seedInstance(CardTransactionsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CardTransactionsSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CardTransactionsActivity.class);
      return new CardTransactionsSubcomponentImpl(seedInstance);
    }
  }

  private final class CardTransactionsSubcomponentImpl implements CardTransactionsSubcomponent {
    private CardTransactionsSubcomponentImpl(CardTransactionsActivity arg0) {
    }

    @Override
    public void inject(CardTransactionsActivity arg0) {
      injectCardTransactionsActivity(arg0);
    }

    /**
     * Injected like card details. CardTransactionsPresenter in the map is built from the card use
     * case only.
     */
    private CardTransactionsActivity injectCardTransactionsActivity(CardTransactionsActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class CardPinActivitySubcomponentBuilder extends CardPinActivitySubcomponent.Builder {
    private CardPinActivity seedInstance;

    @Override
    public void seedInstance(CardPinActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CardPinActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CardPinActivity.class);
      return new CardPinActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class CardPinActivitySubcomponentImpl implements CardPinActivitySubcomponent {
    private CardPinActivitySubcomponentImpl(CardPinActivity arg0) {
    }

    @Override
    public void inject(CardPinActivity arg0) {
      injectCardPinActivity(arg0);
    }

    /**
     * The activity itself gets no RequestOptions. CardPinPresenter receives request options and
     * secure storage through its factory instead.
     */
    private CardPinActivity injectCardPinActivity(CardPinActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class CardActivationActivitySubcomponentBuilder extends CardActivationActivitySubcomponent.Builder {
    private CardActivationActivity seedInstance;

    @Override
    public void seedInstance(CardActivationActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CardActivationActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CardActivationActivity.class);
      return new CardActivationActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class CardActivationActivitySubcomponentImpl implements CardActivationActivitySubcomponent {
    private CardActivationActivitySubcomponentImpl(CardActivationActivity arg0) {
    }

    @Override
    public void inject(CardActivationActivity arg0) {
      injectCardActivationActivity(arg0);
    }

    /**
     * Only the base fields. The map it receives holds every presenter factory, not just those for
     * card screens.
     */
    private CardActivationActivity injectCardActivationActivity(CardActivationActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class CardActivationInputSubcomponentBuilder extends CardActivationInputSubcomponent.Builder {
    private CardActivationInputActivity seedInstance;

    @Override
    public void seedInstance(CardActivationInputActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CardActivationInputSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CardActivationInputActivity.class);
      return new CardActivationInputSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Takes the activity only to satisfy the builder's contract; the argument is not stored.
   */
  private final class CardActivationInputSubcomponentImpl implements CardActivationInputSubcomponent {
    private CardActivationInputSubcomponentImpl(CardActivationInputActivity arg0) {
    }

    @Override
    public void inject(CardActivationInputActivity arg0) {
      injectCardActivationInputActivity(arg0);
    }

    /**
     * CardActivationInputPresenter in the map holds the shared secure storage and request options
     * together with the card use case.
     */
    private CardActivationInputActivity injectCardActivationInputActivity(CardActivationInputActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class LoginActivitySubcomponentBuilder2 extends LoginActivitySubcomponent.Builder2 {
    private LoginActivity seedInstance;

    @Override
    public void seedInstance(LoginActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public LoginActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, LoginActivity.class);
      return new LoginActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity arg0) {
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      // Unlike the other activities, LoginActivity receives RequestOptions by direct field
      // assignment from this package, so its requestOptions field has to stay public.
      instance.requestOptions = requestOptionsProvider.get();
      return instance;
    }
  }

  private final class CreatePinActivitySubcomponentBuilder extends CreatePinActivitySubcomponent.Builder {
    private CreatePinActivity seedInstance;

    @Override
    public void seedInstance(CreatePinActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CreatePinActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CreatePinActivity.class);
      return new CreatePinActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class CreatePinActivitySubcomponentImpl implements CreatePinActivitySubcomponent {
    private CreatePinActivitySubcomponentImpl(CreatePinActivity arg0) {
    }

    @Override
    public void inject(CreatePinActivity arg0) {
      injectCreatePinActivity(arg0);
    }

    /**
     * Base fields only. CreatePinPresenter in the map reads the session repository directly.
     */
    private CreatePinActivity injectCreatePinActivity(CreatePinActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class PinActivitySubcomponentBuilder2 extends PinActivitySubcomponent.Builder2 {
    private PinActivity seedInstance;

    @Override
    public void seedInstance(PinActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public PinActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PinActivity.class);
      return new PinActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class PinActivitySubcomponentImpl implements PinActivitySubcomponent {
    private PinActivitySubcomponentImpl(PinActivity arg0) {
    }

    @Override
    public void inject(PinActivity arg0) {
      injectPinActivity(arg0);
    }

    private PinActivity injectPinActivity(PinActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      // PinActivityInjector.inject adds the shared RequestOptions after the base fields, so the
      // PIN screen sees the same instance as login.
      PinActivityInjector.inject(instance, requestOptionsProvider.get());
      return instance;
    }
  }

  private final class SetupCompletedActivitySubcomponentBuilder extends SetupCompletedActivitySubcomponent.Builder {
    private SetupCompletedActivity seedInstance;

    @Override
    public void seedInstance(SetupCompletedActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public SetupCompletedActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, SetupCompletedActivity.class);
      return new SetupCompletedActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class SetupCompletedActivitySubcomponentImpl implements SetupCompletedActivitySubcomponent {
    private SetupCompletedActivitySubcomponentImpl(SetupCompletedActivity arg0) {
    }

    @Override
    public void inject(SetupCompletedActivity arg0) {
      injectSetupCompletedActivity(arg0);
    }

    /**
     * SetupCompletedPresenter in the map is built from the profile interactor alone.
     */
    private SetupCompletedActivity injectSetupCompletedActivity(SetupCompletedActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class IxsafenValidationActivitySubcomponentBuilder extends IxsafenValidationActivitySubcomponent.Builder {
    private IxsafenValidationActivity seedInstance;

    @Override
    public void seedInstance(IxsafenValidationActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public IxsafenValidationActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, IxsafenValidationActivity.class);
      return new IxsafenValidationActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class IxsafenValidationActivitySubcomponentImpl implements IxsafenValidationActivitySubcomponent {
    private IxsafenValidationActivitySubcomponentImpl(IxsafenValidationActivity arg0) {
    }

    @Override
    public void inject(IxsafenValidationActivity arg0) {
      injectIxsafenValidationActivity(arg0);
    }

    /**
     * IxsafenValidationPresenter in the map is the only presenter that combines the profile
     * interactor, the two-factor use case and a local storage.
     */
    private IxsafenValidationActivity injectIxsafenValidationActivity(IxsafenValidationActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class IxsafenChooseCountryActivitySubcomponentBuilder2 extends IxsafenChooseCountryActivitySubcomponent.Builder2 {
    private IxsafenChooseCountryActivity seedInstance;

    @Override
    public void seedInstance(IxsafenChooseCountryActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public IxsafenChooseCountryActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, IxsafenChooseCountryActivity.class);
      return new IxsafenChooseCountryActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injected like the other validation activities. NationalityPresenter in the map depends only on
   * the profile interactor.
   */
  private final class IxsafenChooseCountryActivitySubcomponentImpl implements IxsafenChooseCountryActivitySubcomponent {
    private IxsafenChooseCountryActivitySubcomponentImpl(IxsafenChooseCountryActivity arg0) {
    }

    @Override
    public void inject(IxsafenChooseCountryActivity arg0) {
      injectIxsafenChooseCountryActivity(arg0);
    }

    private IxsafenChooseCountryActivity injectIxsafenChooseCountryActivity(IxsafenChooseCountryActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class AriadNextActivitySubcomponentBuilder extends AriadNextActivitySubcomponent.Builder {
    private AriadNextActivity seedInstance;

    @Override
    public void seedInstance(AriadNextActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AriadNextActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AriadNextActivity.class);
      return new AriadNextActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class AriadNextActivitySubcomponentImpl implements AriadNextActivitySubcomponent {
    private AriadNextActivitySubcomponentImpl(AriadNextActivity arg0) {
    }

    @Override
    public void inject(AriadNextActivity arg0) {
      injectAriadNextActivity(arg0);
    }

    /**
     * AriadNextPresenter in the map is built from the profile interactor only.
     */
    private AriadNextActivity injectAriadNextActivity(AriadNextActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class AriadRetryActivitySubcomponentBuilder extends AriadRetryActivitySubcomponent.Builder {
    private AriadRetryActivity seedInstance;

    @Override
    public void seedInstance(AriadRetryActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AriadRetryActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AriadRetryActivity.class);
      return new AriadRetryActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class AriadRetryActivitySubcomponentImpl implements AriadRetryActivitySubcomponent {
    private AriadRetryActivitySubcomponentImpl(AriadRetryActivity arg0) {
    }

    @Override
    public void inject(AriadRetryActivity arg0) {
      injectAriadRetryActivity(arg0);
    }

    /**
     * Same base fields. AriadRetryPresenter in the map also depends only on the profile
     * interactor.
     */
    private AriadRetryActivity injectAriadRetryActivity(AriadRetryActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class OndatoVerificationActivitySubcomponentBuilder2 extends OndatoVerificationActivitySubcomponent.Builder2 {
    private OndatoVerificationActivity seedInstance;

    @Override
    public void seedInstance(OndatoVerificationActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public OndatoVerificationActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OndatoVerificationActivity.class);
      return new OndatoVerificationActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class OndatoVerificationActivitySubcomponentImpl implements OndatoVerificationActivitySubcomponent {
    private OndatoVerificationActivitySubcomponentImpl(OndatoVerificationActivity arg0) {
    }

    @Override
    public void inject(OndatoVerificationActivity arg0) {
      injectOndatoVerificationActivity(arg0);
    }

    /**
     * OndatoPresenterFactory, keyed by OndatoVerificationPresenter in the map, takes the profile
     * interactor and the two-factor use case.
     */
    private OndatoVerificationActivity injectOndatoVerificationActivity(OndatoVerificationActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as the activity builders, but this builder is reached through the fragment
   * dispatcher.
   */
  private final class OtpFragmentSubcomponentBuilder2 extends OtpFragmentSubcomponent.Builder2 {
    private OtpFragment seedInstance;

    @Override
    public void seedInstance(OtpFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public OtpFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, OtpFragment.class);
      return new OtpFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class OtpFragmentSubcomponentImpl implements OtpFragmentSubcomponent {
    private OtpFragmentSubcomponentImpl(OtpFragment arg0) {
    }

    @Override
    public void inject(OtpFragment arg0) {
      injectOtpFragment(arg0);
    }

    /**
     * Fragments get only the presenter map, through FragmentInjector; no Tracker is set.
     */
    private OtpFragment injectOtpFragment(OtpFragment instance) {
      FragmentInjector.setPresenterFactory(instance, presenterMapProvider.get());
      return instance;
    }
  }

  private final class AccountSourceActivitySubcomponentBuilder2 extends AccountSourceActivitySubcomponent.Builder2 {
    private AccountSourceActivity seedInstance;

    @Override
    public void seedInstance(AccountSourceActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AccountSourceActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountSourceActivity.class);
      return new AccountSourceActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class AccountSourceActivitySubcomponentImpl implements AccountSourceActivitySubcomponent {
    private AccountSourceActivitySubcomponentImpl(AccountSourceActivity arg0) {
    }

    @Override
    public void inject(AccountSourceActivity arg0) {
      injectAccountSourceActivity(arg0);
    }

    /**
     * AccountSourcePresenter in the map takes the customer-accounts and two-factor use cases.
     */
    private AccountSourceActivity injectAccountSourceActivity(AccountSourceActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class CardSourceSubcomponentBuilder extends CardSourceSubcomponent.Builder {
    private CardSourceActivity seedInstance;

    @Override
    public void seedInstance(CardSourceActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CardSourceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CardSourceActivity.class);
      return new CardSourceSubcomponentImpl(seedInstance);
    }
  }

  private final class CardSourceSubcomponentImpl implements CardSourceSubcomponent {
    private CardSourceSubcomponentImpl(CardSourceActivity arg0) {
    }

    @Override
    public void inject(CardSourceActivity arg0) {
      injectCardSourceActivity(arg0);
    }

    /**
     * Base fields only. CardSourcePresenter in the map needs only the card use case.
     */
    private CardSourceActivity injectCardSourceActivity(CardSourceActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class NewBeneficiaryActivitySubcomponentBuilder2 extends NewBeneficiaryActivitySubcomponent.Builder2 {
    private NewBeneficiaryActivity seedInstance;

    @Override
    public void seedInstance(NewBeneficiaryActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public NewBeneficiaryActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, NewBeneficiaryActivity.class);
      return new NewBeneficiaryActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class NewBeneficiaryActivitySubcomponentImpl implements NewBeneficiaryActivitySubcomponent {
    private NewBeneficiaryActivitySubcomponentImpl(NewBeneficiaryActivity arg0) {
    }

    @Override
    public void inject(NewBeneficiaryActivity arg0) {
      injectNewBeneficiaryActivity(arg0);
    }

    /**
     * NewBeneficiaryPresenter in the map combines the country, beneficiary and transfer providers.
     */
    private NewBeneficiaryActivity injectNewBeneficiaryActivity(NewBeneficiaryActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class BeneficiarySourceActivitySubcomponentBuilder extends BeneficiarySourceActivitySubcomponent.Builder {
    private BeneficiarySourceActivity seedInstance;

    @Override
    public void seedInstance(BeneficiarySourceActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public BeneficiarySourceActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, BeneficiarySourceActivity.class);
      return new BeneficiarySourceActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class BeneficiarySourceActivitySubcomponentImpl implements BeneficiarySourceActivitySubcomponent {
    private BeneficiarySourceActivitySubcomponentImpl(BeneficiarySourceActivity arg0) {
    }

    @Override
    public void inject(BeneficiarySourceActivity arg0) {
      injectBeneficiarySourceActivity(arg0);
    }

    /**
     * BeneficiarySourcePresenter in the map is built from the beneficiary use case alone.
     */
    private BeneficiarySourceActivity injectBeneficiarySourceActivity(BeneficiarySourceActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class ProfileActivitySubcomponentBuilder2 extends ProfileActivitySubcomponent.Builder2 {
    private ProfileActivity seedInstance;

    @Override
    public void seedInstance(ProfileActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ProfileActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ProfileActivity.class);
      return new ProfileActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ProfileActivitySubcomponentImpl implements ProfileActivitySubcomponent {
    private ProfileActivitySubcomponentImpl(ProfileActivity arg0) {
    }

    @Override
    public void inject(ProfileActivity arg0) {
      injectProfileActivity(arg0);
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      // injectSessionStore passes the shared RequestOptions, the same instance the login and PIN
      // screens hold.
      ProfileActivityInjector.injectSessionStore(instance, requestOptionsProvider.get());
      return instance;
    }
  }

  private final class ReportsActivitySubcomponentBuilder2 extends ReportsActivitySubcomponent.Builder2 {
    private ReportsActivity seedInstance;

    @Override
    public void seedInstance(ReportsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ReportsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ReportsActivity.class);
      return new ReportsActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ReportsActivitySubcomponentImpl implements ReportsActivitySubcomponent {
    private ReportsActivitySubcomponentImpl(ReportsActivity arg0) {
    }

    @Override
    public void inject(ReportsActivity arg0) {
      injectReportsActivity(arg0);
    }

    /**
     * Base fields only. ReportsPresenter in the map reaches the API through the report interactor
     * and repository.
     */
    private ReportsActivity injectReportsActivity(ReportsActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class ResetPinActivitySubcomponentBuilder2 extends ResetPinActivitySubcomponent.Builder2 {
    private ResetPinActivity seedInstance;

    @Override
    public void seedInstance(ResetPinActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ResetPinActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ResetPinActivity.class);
      return new ResetPinActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ResetPinActivitySubcomponentImpl implements ResetPinActivitySubcomponent {
    private ResetPinActivitySubcomponentImpl(ResetPinActivity arg0) {
    }

    @Override
    public void inject(ResetPinActivity arg0) {
      injectResetPinActivity(arg0);
    }

    /**
     * ResetPinPresenter in the map depends on the two-factor use case only.
     */
    private ResetPinActivity injectResetPinActivity(ResetPinActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class TwoFactorActivitySubcomponentBuilder2 extends TwoFactorActivitySubcomponent.Builder2 {
    private TwoFactorActivity seedInstance;

    @Override
    public void seedInstance(TwoFactorActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public TwoFactorActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TwoFactorActivity.class);
      return new TwoFactorActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class TwoFactorActivitySubcomponentImpl implements TwoFactorActivitySubcomponent {
    private TwoFactorActivitySubcomponentImpl(TwoFactorActivity arg0) {
    }

    @Override
    public void inject(TwoFactorActivity arg0) {
      injectTwoFactorActivity(arg0);
    }

    /**
     * TwoFactorPresenter in the map takes the two-factor use case together with the shared secure
     * storage.
     */
    private TwoFactorActivity injectTwoFactorActivity(TwoFactorActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class AccountPaymentActivitySubcomponentBuilder2 extends AccountPaymentActivitySubcomponent.Builder2 {
    private AccountPaymentActivity seedInstance;

    @Override
    public void seedInstance(AccountPaymentActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AccountPaymentActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountPaymentActivity.class);
      return new AccountPaymentActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class AccountPaymentActivitySubcomponentImpl implements AccountPaymentActivitySubcomponent {
    private AccountPaymentActivitySubcomponentImpl(AccountPaymentActivity arg0) {
    }

    @Override
    public void inject(AccountPaymentActivity arg0) {
      injectAccountPaymentActivity(arg0);
    }

    private AccountPaymentActivity injectAccountPaymentActivity(AccountPaymentActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      // Payment activities get two trackers: the base Tracker and, through TrackerInjector, a
      // MixpanelAPI from the unscoped provider.
      TrackerInjector.setTracker(instance, mixpanelAPIProvider.get());
      return instance;
    }
  }

  private final class CardPaymentSubcomponentBuilder extends CardPaymentSubcomponent.Builder {
    private CardPaymentActivity seedInstance;

    @Override
    public void seedInstance(CardPaymentActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CardPaymentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CardPaymentActivity.class);
      return new CardPaymentSubcomponentImpl(seedInstance);
    }
  }

  private final class CardPaymentSubcomponentImpl implements CardPaymentSubcomponent {
    private CardPaymentSubcomponentImpl(CardPaymentActivity arg0) {
    }

    @Override
    public void inject(CardPaymentActivity arg0) {
      injectCardPaymentActivity(arg0);
    }

    private CardPaymentActivity injectCardPaymentActivity(CardPaymentActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      // Same three setters as account payment, so card payment also gets the MixpanelAPI tracker.
      TrackerInjector.setTracker(instance, mixpanelAPIProvider.get());
      return instance;
    }
  }

  private final class ExternalPaymentActivitySubcomponentBuilder extends ExternalPaymentActivitySubcomponent.Builder {
    private ExternalPaymentActivity seedInstance;

    @Override
    public void seedInstance(ExternalPaymentActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public ExternalPaymentActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, ExternalPaymentActivity.class);
      return new ExternalPaymentActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class ExternalPaymentActivitySubcomponentImpl implements ExternalPaymentActivitySubcomponent {
    private ExternalPaymentActivitySubcomponentImpl(ExternalPaymentActivity arg0) {
    }

    @Override
    public void inject(ExternalPaymentActivity arg0) {
      injectExternalPaymentActivity(arg0);
    }

    private ExternalPaymentActivity injectExternalPaymentActivity(ExternalPaymentActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      // External payment also gets the MixpanelAPI; its presenter in the map is the one that reads
      // the country use case.
      TrackerInjector.setTracker(instance, mixpanelAPIProvider.get());
      return instance;
    }
  }

  private final class InternalPaymentActivitySubcomponentBuilder2 extends InternalPaymentActivitySubcomponent.Builder2 {
    private InternalPaymentActivity seedInstance;

    @Override
    public void seedInstance(InternalPaymentActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public InternalPaymentActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, InternalPaymentActivity.class);
      return new InternalPaymentActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class InternalPaymentActivitySubcomponentImpl implements InternalPaymentActivitySubcomponent {
    private InternalPaymentActivitySubcomponentImpl(InternalPaymentActivity arg0) {
    }

    @Override
    public void inject(InternalPaymentActivity arg0) {
      injectInternalPaymentActivity(arg0);
    }

    private InternalPaymentActivity injectInternalPaymentActivity(InternalPaymentActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      // Internal payment follows the same three-setter pattern as the other payment activities.
      TrackerInjector.setTracker(instance, mixpanelAPIProvider.get());
      return instance;
    }
  }

  private final class PaymentAttachmentActivitySubcomponentBuilder2 extends PaymentAttachmentActivitySubcomponent.Builder2 {
    private PaymentAttachmentActivity seedInstance;

    @Override
    public void seedInstance(PaymentAttachmentActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public PaymentAttachmentActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PaymentAttachmentActivity.class);
      return new PaymentAttachmentActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class PaymentAttachmentActivitySubcomponentImpl implements PaymentAttachmentActivitySubcomponent {
    private PaymentAttachmentActivitySubcomponentImpl(PaymentAttachmentActivity arg0) {
    }

    @Override
    public void inject(PaymentAttachmentActivity arg0) {
      injectPaymentAttachmentActivity(arg0);
    }

    private PaymentAttachmentActivity injectPaymentAttachmentActivity(PaymentAttachmentActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      // Attachments are the fifth activity given the MixpanelAPI; every other activity gets only
      // the base Tracker.
      TrackerInjector.setTracker(instance, mixpanelAPIProvider.get());
      return instance;
    }
  }

  /**
   * Reached through the fragment dispatcher even though the class is a bottom dialog.
   */
  private final class PaymentValidationBottomDialogSubcomponentBuilder2 extends PaymentValidationBottomDialogSubcomponent.Builder2 {
    private PaymentValidationBottomDialog seedInstance;

    @Override
    public void seedInstance(PaymentValidationBottomDialog arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public PaymentValidationBottomDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PaymentValidationBottomDialog.class);
      return new PaymentValidationBottomDialogSubcomponentImpl(seedInstance);
    }
  }

  private final class PaymentValidationBottomDialogSubcomponentImpl implements PaymentValidationBottomDialogSubcomponent {
    private PaymentValidationBottomDialogSubcomponentImpl(PaymentValidationBottomDialog arg0) {
    }

    @Override
    public void inject(PaymentValidationBottomDialog arg0) {
      injectPaymentValidationBottomDialog(arg0);
    }

    private PaymentValidationBottomDialog injectPaymentValidationBottomDialog(PaymentValidationBottomDialog instance) {
      // The bottom dialog uses BottomSheetInjector rather than FragmentInjector but, like the
      // fragments, gets no Tracker.
      BottomSheetInjector.setPresenterFactory(instance, presenterMapProvider.get());
      return instance;
    }
  }

  private final class MainScreenActivitySubcomponentBuilder2 extends MainScreenActivitySubcomponent.Builder2 {
    private MainScreenActivity seedInstance;

    @Override
    public void seedInstance(MainScreenActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public MainScreenActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MainScreenActivity.class);
      return new MainScreenActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class MainScreenActivitySubcomponentImpl implements MainScreenActivitySubcomponent {
    private MainScreenActivitySubcomponentImpl(MainScreenActivity arg0) {
    }

    @Override
    public void inject(MainScreenActivity arg0) {
      injectMainScreenActivity(arg0);
    }

    /**
     * MainScreenActivity gets only the base fields; the accounts, cards and payments fragments are
     * injected separately through the fragment map.
     */
    private MainScreenActivity injectMainScreenActivity(MainScreenActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class AccountDetailsActivitySubcomponentBuilder2 extends AccountDetailsActivitySubcomponent.Builder2 {
    private AccountDetailsActivity seedInstance;

    @Override
    public void seedInstance(AccountDetailsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AccountDetailsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountDetailsActivity.class);
      return new AccountDetailsActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class AccountDetailsActivitySubcomponentImpl implements AccountDetailsActivitySubcomponent {
    private AccountDetailsActivitySubcomponentImpl(AccountDetailsActivity arg0) {
    }

    @Override
    public void inject(AccountDetailsActivity arg0) {
      injectAccountDetailsActivity(arg0);
    }

    /**
     * AccountDetailsPresenter in the map combines the profile-accounts interactor with the
     * two-factor use case.
     */
    private AccountDetailsActivity injectAccountDetailsActivity(AccountDetailsActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class PaymentDetailActivitySubcomponentBuilder2 extends PaymentDetailActivitySubcomponent.Builder2 {
    private PaymentDetailActivity seedInstance;

    @Override
    public void seedInstance(PaymentDetailActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public PaymentDetailActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PaymentDetailActivity.class);
      return new PaymentDetailActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class PaymentDetailActivitySubcomponentImpl implements PaymentDetailActivitySubcomponent {
    private PaymentDetailActivitySubcomponentImpl(PaymentDetailActivity arg0) {
    }

    @Override
    public void inject(PaymentDetailActivity arg0) {
      injectPaymentDetailActivity(arg0);
    }

    /**
     * PaymentDetailPresenter in the map shares the profile-accounts interactor provider with the
     * account-details presenter.
     */
    private PaymentDetailActivity injectPaymentDetailActivity(PaymentDetailActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class FundingInstructionsActivitySubcomponentBuilder extends FundingInstructionsActivitySubcomponent.Builder {
    private FundingInstructionsActivity seedInstance;

    @Override
    public void seedInstance(FundingInstructionsActivity arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public FundingInstructionsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, FundingInstructionsActivity.class);
      return new FundingInstructionsActivitySubcomponentImpl(seedInstance);
    }
  }

  private final class FundingInstructionsActivitySubcomponentImpl implements FundingInstructionsActivitySubcomponent {
    private FundingInstructionsActivitySubcomponentImpl(FundingInstructionsActivity arg0) {
    }

    @Override
    public void inject(FundingInstructionsActivity arg0) {
      injectFundingInstructionsActivity(arg0);
    }

    /**
     * FundingInstructionsPresenter in the map reads the instructions use case only.
     */
    private FundingInstructionsActivity injectFundingInstructionsActivity(FundingInstructionsActivity instance) {
      BaseActivityInjector.setPresenterFactory(instance, presenterMapProvider.get());
      BaseActivityInjector.setTracker(instance, trackerProvider.get());
      return instance;
    }
  }

  private final class AccountsFragmentSubcomponentBuilder2 extends AccountsFragmentSubcomponent.Builder2 {
    private AccountsFragment seedInstance;

    @Override
    public void seedInstance(AccountsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public AccountsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AccountsFragment.class);
      return new AccountsFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class AccountsFragmentSubcomponentImpl implements AccountsFragmentSubcomponent {
    private AccountsFragmentSubcomponentImpl(AccountsFragment arg0) {
    }

    @Override
    public void inject(AccountsFragment arg0) {
      injectAccountsFragment(arg0);
    }

    /**
     * Like OtpFragment, this fragment gets only the presenter map. AccountsPresenter in that map
     * takes customer accounts and the profile interactor.
     */
    private AccountsFragment injectAccountsFragment(AccountsFragment instance) {
      FragmentInjector.setPresenterFactory(instance, presenterMapProvider.get());
      return instance;
    }
  }

  private final class CardsFragmentSubcomponentBuilder2 extends CardsFragmentSubcomponent.Builder2 {
    private CardsFragment seedInstance;

    @Override
    public void seedInstance(CardsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public CardsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, CardsFragment.class);
      return new CardsFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class CardsFragmentSubcomponentImpl implements CardsFragmentSubcomponent {
    private CardsFragmentSubcomponentImpl(CardsFragment arg0) {
    }

    @Override
    public void inject(CardsFragment arg0) {
      injectCardsFragment(arg0);
    }

    private CardsFragment injectCardsFragment(CardsFragment instance) {
      // CardsPresenter in the map depends only on the card use case.
      FragmentInjector.setPresenterFactory(instance, presenterMapProvider.get());
      return instance;
    }
  }

  private final class PaymentsFragmentSubcomponentBuilder2 extends PaymentsFragmentSubcomponent.Builder2 {
    private PaymentsFragment seedInstance;

    @Override
    public void seedInstance(PaymentsFragment arg0) {
      this.seedInstance = Preconditions.checkNotNull(arg0);
    }

    @Override
    public PaymentsFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PaymentsFragment.class);
      return new PaymentsFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class PaymentsFragmentSubcomponentImpl implements PaymentsFragmentSubcomponent {
    private PaymentsFragmentSubcomponentImpl(PaymentsFragment arg0) {
    }

    @Override
    public void inject(PaymentsFragment arg0) {
      injectPaymentsFragment(arg0);
    }

    private PaymentsFragment injectPaymentsFragment(PaymentsFragment instance) {
      // Presenter map only. There is no PaymentsPresenter entry in the map, so this fragment can
      // only use presenters registered under other classes.
      FragmentInjector.setPresenterFactory(instance, presenterMapProvider.get());
      return instance;
    }
  }
}
