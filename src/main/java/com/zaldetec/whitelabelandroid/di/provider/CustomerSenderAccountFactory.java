/*
 * Dagger factory for the converter from CustomerAccount to SenderAccount. get() goes through
 * provideProxy to provideCustomerSenderAccount, which reads senderAccountMapper() from the stored
 * component and checks it for null. Its output type matches the sender-account converter that
 * ExternalTransferFactory takes.
 */
package com.zaldetec.whitelabelandroid.di.provider;

import com.zaldetec.whitelabelandroid.api.model.request.transfer.external.SenderAccount;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.presenter.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the sender-account converter taken from the ApplicationComponent component. Each get() asks
 * the component again, so any reuse of one instance depends on the component, not on this factory.
 */
public final class CustomerSenderAccountFactory implements Factory<Converter<CustomerAccount, SenderAccount>> {
  private final ApplicationComponent component;

  public CustomerSenderAccountFactory(ApplicationComponent component) {

    this.component = component;
  }

  public static CustomerSenderAccountFactory create(ApplicationComponent component) {
    return new CustomerSenderAccountFactory(component);
  }

  /**
   * This is the static form of get() for callers that hold only the component. It adds nothing
   * beyond delegating.
   */
  public static Converter<CustomerAccount, SenderAccount> provideProxy(ApplicationComponent component) {
    return CustomerSenderAccountFactory.provideCustomerSenderAccount(component);
  }

  public static Converter<CustomerAccount, SenderAccount> provideCustomerSenderAccount(
      ApplicationComponent component) {
    Converter<CustomerAccount, SenderAccount> customerSenderAccount =
        component.senderAccountMapper();
    // If the component returns null, this throws NullPointerException with the given message, so
    // no consumer ever receives a null converter.
    Preconditions.checkNotNull(customerSenderAccount, "Cannot return null from a non-@Nullable @Provides method");
    return customerSenderAccount;
  }

  @Override
  public Converter<CustomerAccount, SenderAccount> get() {
    return provideProxy(component);
  }
}
