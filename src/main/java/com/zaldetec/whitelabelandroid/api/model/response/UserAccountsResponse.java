/*
 * Holds a Page and the CustomerAccount list from customer_accounts, with plain getters and setters
 * over private fields.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.api.model.Page;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;

import java.util.List;

public class UserAccountsResponse {

    @SerializedName("page")
    private Page page;

    @SerializedName("customer_accounts")
    private List<CustomerAccount> customerAccounts = null;

    public List<CustomerAccount> getCustomerAccounts() {
        return customerAccounts;
    }

    public Page getPage() {
        return page;
    }

    public void setCustomerAccounts(List<CustomerAccount> customerAccounts) {
        this.customerAccounts = customerAccounts;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
