package com.zaldetec.whitelabelandroid.network;

import android.content.Context;
import android.os.Build;

import com.zaldetec.whitelabelandroid.R;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {
   private final Context context;

   public UserAgentInterceptor(Context context) {
      this.context = context;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Request.Builder requestBuilder = chain.request().newBuilder();
      // Uses header, not addHeader as in AuthTokenInterceptor, so User-Agent is replaced, not
      // added twice. Locale.US keeps the formatted number free of locale-specific digits.
      requestBuilder.header("User-Agent", String.format(Locale.US, this.context.getString(R.string.st_user_agent), "2.496-acmewallet", Integer.valueOf(496), Build.BRAND, Build.MODEL));
      return chain.proceed(requestBuilder.build());
   }
}
