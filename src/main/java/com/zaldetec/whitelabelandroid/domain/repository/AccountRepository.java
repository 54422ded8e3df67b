/*
 * Declares account reads, each returned as an RxJava Single: accounts for a customer or for a list
 * of ids, two-factor info, a page of payments for an account and IBAN, one payment's detail, and
 * an AccountData view for an account and currency.
 */
package com.zaldetec.whitelabelandroid.domain.repository;

import com.zaldetec.whitelabelandroid.api.model.response.Account2FAInfo;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.payments.DetailAccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountData;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;

import io.reactivex.Single;

import java.util.List;

public interface AccountRepository {

    Single<List<CustomerAccount>> getCustomerAccounts(long customerId);

    /**
     * Takes no argument, and wraps the result in OptionalValue, which can be empty.
     */
    Single<OptionalValue<Account2FAInfo>> getAccount2FAInfo();

    Single<List<AccountPayment>> getAccountPayments(long internalAccountId, String iban, int fromIndex, int pageSize);

    Single<DetailAccountPayment> getAccountPaymentDetail(long internalAccountId, String paymentId, long referenceId);

    Single<List<CustomerAccount>> getCustomerAccountsByIds(List<Integer> accountIds);

    Single<AccountData> getAccountData(long internalAccountId, String currency, int fromIndex, int pageSize);
}
