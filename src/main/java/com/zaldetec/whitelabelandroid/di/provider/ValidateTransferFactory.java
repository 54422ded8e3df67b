/*
 * Supplies the converter typed from ValidateTransferResponse to Exception, obtained from the
 * ApplicationComponent's transferExceptionMapper. get(), provide() and provideChecked() form one
 * chain ending in a single null-checked component call, made again each time.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.response.transfers.ValidateTransferResponse;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValidateTransferFactory implements Factory<Converter<ValidateTransferResponse, Exception>> {
  private final ApplicationComponent component;

  public ValidateTransferFactory(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public Converter<ValidateTransferResponse, Exception> get() {
    // No caching here, so repeated get() calls return whatever the component hands back each time.
    return provide(component);
  }

  public static ValidateTransferFactory create(ApplicationComponent component) {
    return new ValidateTransferFactory(component);
  }

  public static Converter<ValidateTransferResponse, Exception> provide(
      ApplicationComponent component) {
    return provideChecked(component);
  }

  public static Converter<ValidateTransferResponse, Exception> provideChecked(
      ApplicationComponent component) {
    // A null from the component throws NullPointerException with this message.
    return Preconditions.checkNotNull(component.transferExceptionMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
