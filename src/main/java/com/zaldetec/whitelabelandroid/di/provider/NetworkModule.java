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

/**
 * Builds the HTTP stack: interceptors, the OkHttp client, and the Retrofit service.
 */
public class NetworkModule {

    /**
     * The lambda checks Log.isLoggable on every message, so the branch can change while the app is
     * running.
     */
    HttpLoggingInterceptor provideLoggingInterceptor() {
        // Forwards each log line to the "OkHttp" tagged logger, at a level chosen by isLoggable
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(s -> { if(Log.isLoggable("OkHttp", Log.DEBUG)) {
                k.a.a.a("OkHttp").a(s); } else {
                k.a.a.a("OkHttp").b(s);
            }
        });
        // The level is NONE, so the interceptor produces no output and the lambda is not reached
        // unless the level is raised.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    StethoInterceptor provideStethoInterceptor() {
        return new StethoInterceptor();
    }

    UserAgentInterceptor provideDeviceInfoInterceptor(Context context) {
        return new UserAgentInterceptor(context);
    }

    /**
     * The same lock object is passed to the auth interceptor, and its callers share it with that
     * interceptor.
     */
    AuthTokenInterceptor provideAuthInterceptor(TokenStorage tokenStorage,
                                                SecureStorage apiConfiguration,
                                                RequestOptions requestOptions,
                                                Object lock,
                                                Context context) {
        return new AuthTokenInterceptor(tokenStorage, apiConfiguration, requestOptions, lock, context);
    }

    /**
     * Interceptors are added in this order: logging, auth and user agent as application
     * interceptors, then Stetho as a network interceptor. The order decides what each one sees, so
     * changing it changes what gets logged.
     */
    OkHttpClient provideOkHttpClient(HttpLoggingInterceptor logging,
                                     AuthTokenInterceptor authInterceptor,
                                     UserAgentInterceptor deviceInfoInterceptor,
                                     StethoInterceptor stethoInterceptor) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.a(logging);
        httpClient.a(authInterceptor);
        httpClient.a(deviceInfoInterceptor);
        httpClient.b(stethoInterceptor);

        // 60 second timeouts
        httpClient.b(60L, TimeUnit.SECONDS);
        httpClient.a(60L, TimeUnit.SECONDS);
        httpClient.c(60L, TimeUnit.SECONDS);

        return httpClient.build();
    }

    /**
     * The service uses the injected Gson for bodies and an RxJava2 call adapter for its calls.
     */
    BankApiService provideApiService(OkHttpClient httpClient, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder();

        builder.client(httpClient);
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.a());

        // Endpoint paths in BankApiService resolve against this base URL. The trailing slash is
        // needed for Retrofit to resolve relative paths.
        builder.baseUrl("https://api.example/api/client/");

        Retrofit retrofit = builder.build();

        return retrofit.create(BankApiService.class);
    }
}
