package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.request.transfer.internal.ValidateInternalTransferRequest;
import com.zaldetec.whitelabelandroid.data.pojo.transfers.InternalTransaction;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalTransferFactory2 implements Factory<Converter<InternalTransaction, ValidateInternalTransferRequest>> {
  private final ApplicationComponent component;

  public InternalTransferFactory2(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public Converter<InternalTransaction, ValidateInternalTransferRequest> get() {
    return provide(component);
  }

  public static InternalTransferFactory2 create(ApplicationComponent component) {
    return new InternalTransferFactory2(component);
  }

  public static Converter<InternalTransaction, ValidateInternalTransferRequest> provide(
      ApplicationComponent component) {
    return provideChecked(component);
  }

  public static Converter<InternalTransaction, ValidateInternalTransferRequest> provideChecked(
      ApplicationComponent component) {
    return Preconditions.checkNotNull(component.validateInternalTransferRequestMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
