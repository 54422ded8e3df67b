/*
 * Supplies the converter from File to OkHttp MultipartBody.Part for Dagger. It takes the converter
 * from TransferMappers.fileToPartMapper and rejects null.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import okhttp3.MultipartBody.Part;

public final class HttpCacheFactory implements Factory<Converter<File, Part>> {
  private final TransferMappers module;

  public HttpCacheFactory(TransferMappers module) {
    this.module = module;
  }

  public static HttpCacheFactory create(TransferMappers module) {
    return new HttpCacheFactory(module);
  }

  public static Converter<File, Part> provideProxy(TransferMappers instance) {
    return provideCacheStore(instance);
  }

  public static Converter<File, Part> provideCacheStore(TransferMappers instance) {
    // checkNotNull throws NullPointerException with this message if fileToPartMapper returns null.
    return Preconditions.checkNotNull(instance.fileToPartMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Converter<File, Part> get() {
    return provideProxy(module);
  }
}
