/*
 * An OkHttp interceptor that adds the stored session token and, when available, a second-factor
 * proof to outgoing requests, then saves any token the response brings back. addAuthHeaders builds
 * a copy of the request. It takes a pending plain OTP from challengeStore if one is waiting, or
 * otherwise signs the URL with the stored key. intercept sends that copy and saves the reply's
 * x-auth-token. The caller supplies lock, so taking and clearing the OTP is atomic only against
 * code that synchronizes on that same object.
 */
package com.zaldetec.whitelabelandroid.network;

import android.content.Context;
import android.text.TextUtils;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.RSAKey;
import com.zaldetec.whitelabelandroid.domain.storage.TokenStorage;
import com.zaldetec.whitelabelandroid.domain.storage.secure.SecureStorage;
import com.zaldetec.whitelabelandroid.f.options.RequestOptions;
import com.zaldetec.whitelabelandroid.util.TokenUtils;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class AuthTokenInterceptor implements Interceptor {
   private final TokenStorage sessionStore;
   private final SecureStorage signingKeyProvider;
   private final RequestOptions challengeStore;
   private final Object lock;
   /**
    * How long a saved token counts as valid, from the response that brought it.
    */
   private static final long tokenLifetime = TimeUnit.MINUTES.toMillis(5L);

   public AuthTokenInterceptor(TokenStorage sessionStore, SecureStorage signingKeyProvider, RequestOptions challengeStore, Object lock, Context context) {
      this.sessionStore = sessionStore;
      this.signingKeyProvider = signingKeyProvider;
      this.challengeStore = challengeStore;
      this.lock = lock;
   }

   /**
    * Works on a copy of the chain's request, so the original stays untouched. The token header is
    * skipped when the stored token is null or empty.
    */
   private Request addAuthHeaders(Interceptor.Chain chain) {
      String token = this.sessionStore.getToken();
      OptionalValue<String> signingKey = this.signingKeyProvider.getUserSecret();
      String plainOtp;
      // Taken and cleared before proceed, so a plain OTP is used for exactly one request, even when
      // that request fails.
      synchronized (this.lock) {
         plainOtp = this.challengeStore.getLabel();
         if (plainOtp != null) {
            this.challengeStore.clearLabel();
         }
      }
      Request.Builder requestBuilder = chain.request().newBuilder();
      if (!TextUtils.isEmpty(token)) {
         requestBuilder.addHeader("x-auth-token", token);
      }

      // A pending plain OTP wins: when both it and a signing key exist, only the OTP headers are
      // sent for this request.
      if (plainOtp != null) {
         requestBuilder.addHeader("X-Challenge-Type", "plainOtp");
         requestBuilder.addHeader("X-Plain-Otp", plainOtp);
      } else if (signingKey.isPresent()) {
         String key = signingKey.get();

         try {
            // Signs the request URL with the stored key as a stateless 2FA proof
            String jws = TokenUtils.createJws(RSAKey.parse(key), "payload", chain.request().url().uri().toString());
            requestBuilder.addHeader("X-Challenge-Type", "statelessSignature");
            requestBuilder.addHeader("X-2fa-Token", jws);
         } catch (ParseException | JOSEException ex) {
            Timber.e(ex);
         }
      }

      return requestBuilder.build();
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Response response = chain.proceed(this.addAuthHeaders(chain));
      String token = response.header("x-auth-token", null);
      // A missing header reads as null and is skipped, so the previously saved token stays. For
      // example, a reply read at 1,000,000 ms stores an expiry of 1,300,000 ms.
      if (!TextUtils.isEmpty(token)) {
         this.sessionStore.saveToken(token, System.currentTimeMillis() + tokenLifetime);
      }

      return response;
   }
}
