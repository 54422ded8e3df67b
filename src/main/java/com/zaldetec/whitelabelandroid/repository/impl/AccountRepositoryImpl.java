/*
 * Wraps the bank API calls that concern customer accounts, two-factor info, account details and
 * account payments, and returns them as RxJava Singles. Each method makes one remote call and
 * unwraps or converts the response, except getAccountData, which runs the payments call and the
 * account-info call together and merges their results. The two injected converters turn raw
 * responses into UI objects: one builds an AccountInfo, the other combines a payment list with an
 * AccountInfo into AccountData. The repository keeps no state besides these collaborators, so
 * calls can happen in any order.
 */
package com.zaldetec.whitelabelandroid.repository.impl;

import com.zaldetec.whitelabelandroid.api.model.response.Account2FAInfo;
import com.zaldetec.whitelabelandroid.api.model.response.AccountInfoResponse;
import com.zaldetec.whitelabelandroid.api.model.response.UserAccountsResponse;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.payments.DetailAccountPayment;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountData;
import com.zaldetec.whitelabelandroid.data.pojo.ui.AccountInfo;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.domain.repository.AccountRepository;
import com.zaldetec.whitelabelandroid.presenter.ConverterWithArg;
import com.zaldetec.whitelabelandroid.network.errors.OptionalValue;

import io.reactivex.Single;

import java.util.List;

public class AccountRepositoryImpl implements AccountRepository {

    private final BankApiService api;
    /**
     * Converts an AccountInfoResponse into the AccountInfo that getAccountInfo emits, using the
     * single-argument convert.
     */
    private final ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo> accountInfoMapper;
    /**
     * Merges a page of payments with an AccountInfo into AccountData through convertWith;
     * getAccountData is its only user.
     */
    private final ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData> accountDataMapper;

    public AccountRepositoryImpl(
            BankApiService api,
            ConverterWithArg<AccountInfoResponse, AccountInfo, AccountInfo> accountInfoMapper,
            ConverterWithArg<List<AccountPayment>, AccountInfo, AccountData> accountDataMapper
    ) {
        this.api = api;
        this.accountInfoMapper = accountInfoMapper;
        this.accountDataMapper = accountDataMapper;
    }

    @Override
    public Single<List<CustomerAccount>> getCustomerAccountsByIds(List<Integer> customerAccountIds) {
        // The server takes the list of ids in one request, and only the customer-account list
        // inside the response wrapper is emitted.
        return api.getUserAccounts(customerAccountIds)
                .map(UserAccountsResponse::getCustomerAccounts);
    }

    @Override
    public Single<OptionalValue<Account2FAInfo>> getAccount2FAInfo() {
        // Any failure, whether network or server, becomes an empty OptionalValue, so subscribers
        // never get an error from this call and must check for emptiness instead.
        return api.getAppTwoFaInfo().map(OptionalValue::of)
                .onErrorReturn(info -> OptionalValue.empty());
    }

    @Override
    public Single<List<CustomerAccount>> getCustomerAccounts(long customerId) {
        return api.getCustomerAccounts(customerId)
                .map(UserAccountsResponse::getCustomerAccounts);
    }

    /**
     * Not marked as an override, but getAccountData uses it as its account-info half.
     */
    public Single<AccountInfo> getAccountInfo(long id, String verificationToken) {
        return api.getAccountInfo(id, verificationToken)
                .map(accountInfoMapper::convert);
    }

    @Override
    public Single<AccountData> getAccountData(long accountNumber, String verificationToken, int page, int size) {
        // zip subscribes to both calls and waits for each to succeed, then passes payments first
        // and info second to the mapper; if either call fails, the combined Single fails. The
        // account number doubles as the id for the info call, and page and size only affect the
        // payments call.
        return Single.zip(
                getAccountPayments(accountNumber, verificationToken, page, size),
                getAccountInfo(accountNumber, verificationToken),
                accountDataMapper::convertWith
        );
    }

    @Override
    public Single<List<AccountPayment>> getAccountPayments(long accountNumber, String verificationToken, int page, int size) {
        // Emits the payments field of the response directly, so a page with no payments yields
        // whatever the server put in that field.
        return api.getAccountPayments(accountNumber, verificationToken, page, size)
                .map(response -> response.accountPayments);
    }

    @Override
    public Single<DetailAccountPayment> getAccountPaymentDetail(long groupId, String verificationToken, long paymentId) {
        return api.getAccountPaymentDetail(groupId, verificationToken, paymentId);
    }
}
