/*
 * Pairs a Page with the AccountPayment list from account_payments, both public final fields fixed
 * by the constructor; the list reference is stored as given, so its contents can still change.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.api.model.Page;
import com.zaldetec.whitelabelandroid.data.pojo.payments.AccountPayment;

import java.util.List;

public class AccountPaymentsResponse {

    @SerializedName("page")
    public final Page page;

    @SerializedName("account_payments")
    public final List<AccountPayment> accountPayments;

    public AccountPaymentsResponse(Page page, List<AccountPayment> accountPayments) {
        this.page = page;
        this.accountPayments = accountPayments;
    }
}
