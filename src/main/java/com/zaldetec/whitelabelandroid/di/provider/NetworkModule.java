/*
 * Builds the networking stack in dependency order. The interceptors come first, then an
 * OkHttpClient that chains them, then a Retrofit-backed BankApiService that uses that client, a
 * Gson converter and an RxJava 2 call adapter. Each method makes a new object on every call, so
 * any sharing depends on how callers keep the results. baseUrl() is read only when the service is
 * built, so changing the system property later does not affect a service that already exists.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import android.content.Context;
import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.domain.storage.TokenStorage;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.network.AuthTokenInterceptor;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.network.UserAgentInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class NetworkModule {

    /**
     * The API base URL: the system property bank.baseUrl when set (runs and tests point it at the
     * stand-in server on loopback), else the bank's own URL. Read on every call, in this one place.
     */
    public static String baseUrl() {
        // Retrofit rejects a base URL whose path does not end in a slash, so a value set through
        // the property must keep the trailing slash.
        return System.getProperty("bank.baseUrl", "https://api.example/api/client/");
    }

    HttpLoggingInterceptor provideLoggingInterceptor() {
        // Forwards each log line to the "OkHttp" tagged logger, at a level chosen by isLoggable
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(s -> { if(Log.isLoggable("OkHttp", Log.DEBUG)) {
                Timber.tag("OkHttp").d(s); } else {
                Timber.tag("OkHttp").i(s);
            }
        });
        // At Level.NONE the interceptor passes requests on untouched and never calls the lambda
        // above; the Timber output appears only if this level is raised.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    StethoInterceptor provideStethoInterceptor() {
        return new StethoInterceptor();
    }

    UserAgentInterceptor provideDeviceInfoInterceptor(Context context) {
        return new UserAgentInterceptor(context);
    }

    AuthTokenInterceptor provideAuthInterceptor(TokenStorage tokenStorage,
                                                SecureStorage apiConfiguration,
                                                RequestOptions requestOptions,
                                                Object lock,
                                                Context context) {
        return new AuthTokenInterceptor(tokenStorage, apiConfiguration, requestOptions, lock, context);
    }

    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor logging,
                                     AuthTokenInterceptor authInterceptor,
                                     UserAgentInterceptor deviceInfoInterceptor,
                                     StethoInterceptor stethoInterceptor) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Application interceptors run in the order they are added. Logging therefore sees each
        // request before the auth and user-agent interceptors change it. Stetho, added as a
        // network interceptor, sees each request as it goes to the network, including redirects
        // and retries.
        httpClient.addInterceptor(logging);
        httpClient.addInterceptor(authInterceptor);
        httpClient.addInterceptor(deviceInfoInterceptor);
        httpClient.addNetworkInterceptor(stethoInterceptor);

        // 60 second timeouts
        httpClient.readTimeout(60L, TimeUnit.SECONDS);
        httpClient.connectTimeout(60L, TimeUnit.SECONDS);
        httpClient.writeTimeout(60L, TimeUnit.SECONDS);

        return httpClient.build();
    }

    BankApiService provideApiService(OkHttpClient httpClient, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder();

        builder.client(httpClient);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        builder.baseUrl(baseUrl());

        Retrofit retrofit = builder.build();

        // Retrofit builds the BankApiService implementation from the interface's annotations, and
        // the RxJava 2 adapter added above lets its methods return RxJava 2 types.
        return retrofit.create(BankApiService.class);
    }
}
