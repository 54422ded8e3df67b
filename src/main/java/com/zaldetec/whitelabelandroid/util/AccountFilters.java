/*
 * Filters, searches and describes customer account lists. filterByState and resolveFilter read the
 * same map from account state code to an on/off flag. filterByState keeps the accounts whose state
 * is on. resolveFilter reduces the map to one AccountFilter, which describeEmptyState turns into a
 * localized empty-list message. matchesSearch tests one account against a text query.
 */
package com.zaldetec.whitelabelandroid.util;

import android.content.Context;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.view.base.ValueProvider;
import com.zaldetec.whitelabelandroid.view.ui.main.accounts.AccountsFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountFilters {

    /**
     * Keeps the input order. Every account's state must be a key of the map, because the looked-up
     * Boolean is unboxed directly in the if.
     */
    public static List<CustomerAccount> filterByState(List<CustomerAccount> unfiltered, ValueProvider<HashMap<Integer, Boolean>> filtersState){
        HashMap<Integer, Boolean> filters = filtersState.getValue();
        List<CustomerAccount> output = new ArrayList<>();
        for(CustomerAccount account : unfiltered){
            if(filters.get(account.getState())){
                output.add(account);
            }
        }

        return output;
    }

    /**
     * Only the name is upper-cased along with the query; number and currency code are compared as
     * stored. For example, query "eur" becomes "EUR" and matches currency "EUR". An empty query
     * matches every account, since contains("") is true.
     */
    public static Boolean matchesSearch(CustomerAccount customerAccount, ValueProvider<String> searchedStringProvider) {
        String searchedString = searchedStringProvider.getValue();
        searchedString = searchedString.toUpperCase();
        String name = customerAccount.getName().toUpperCase();
        return name.contains(searchedString) ||
                customerAccount.getNumber().contains(searchedString) ||
                customerAccount.getBalance().getCurrencyCode().contains(searchedString);
    }

    /**
     * Holds only the application context, weakly, and yields an empty string if it is gone. The
     * single-state cases fetch the state label, lower-case it and pass it as the format argument
     * of accounts_no_found.
     */
    public static String describeEmptyState(Context context, AccountsFragment.AccountFilter filter) {
        WeakReference<Context> ref = new WeakReference<>(context.getApplicationContext());

        switch (filter){
            case DEFAULT:
                return getStringOrEmpty(ref, R.string.you_have_no_accounts_at_the_moment);
            case SOME_FILTERS:
                return getStringOrEmpty(ref, R.string.you_have_no_accounts_for_selected_filters);
            case NO_FILTER:
                return getStringOrEmpty(ref, R.string.accounts_filter_no_status);
            case ACTIVE:
                return getStringOrEmpty(ref,
                        R.string.accounts_no_found,
                        getStringOrEmpty(ref, R.string.active_accounts_filter)
                            .toLowerCase());
            case CLOSED:
                return getStringOrEmpty(ref,
                        R.string.accounts_no_found,
                        getStringOrEmpty(ref, R.string.closed_accounts_filter)
                                .toLowerCase());
            case BLOCKED:
                return getStringOrEmpty(ref,
                        R.string.accounts_no_found,
                        getStringOrEmpty(ref, R.string.blocked_accounts_filter)
                                .toLowerCase());
            default:
                return "";
        }
    }

    private static String getStringOrEmpty(WeakReference<Context> ref, int resourceId, Object... params) {
        Context context = ref.get();
        if(context != null){
            // Without params the resource text is returned as is, with no format substitution.
            if(params.length == 0){
                return context.getString(resourceId);
            }
            return context.getString(resourceId, params);
        }else{
            return "";
        }
    }

    public static AccountsFragment.AccountFilter resolveFilter(AccountsFragment.AccountFilter defaultFilter, HashMap<Integer, Boolean> filtersState) {
        AccountsFragment.AccountFilter filter = defaultFilter;
        int numberOfFiltersOn = 0;
        // Counts the states switched on and sets filter from each one that is on. Keys 1, 2 and 3
        // map to BLOCKED, ACTIVE and CLOSED; any other key only adds to the count.
        for(int filterState : filtersState.keySet()){
            numberOfFiltersOn += filtersState.get(filterState)?1:0;
            if(filtersState.get(filterState)){
                switch (filterState){
                    case 1:
                        filter = AccountsFragment.AccountFilter.BLOCKED;
                        break;
                    case 2:
                        filter = AccountsFragment.AccountFilter.ACTIVE;
                        break;
                    case 3:
                        filter = AccountsFragment.AccountFilter.CLOSED;
                        break;
                }
            }
        }

        // The count overrides the per-state choice: 0 gives NO_FILTER, 2 gives SOME_FILTERS and 3
        // gives DEFAULT. Exactly 1 keeps the state set above. Example: {1:false, 2:true, 3:false}
        // counts 1 and returns ACTIVE, while {1:true, 2:true, 3:false} counts 2 and returns
        // SOME_FILTERS.
        if(numberOfFiltersOn == 0){
            filter = AccountsFragment.AccountFilter.NO_FILTER;
        }else if(numberOfFiltersOn == 2){
            filter = AccountsFragment.AccountFilter.SOME_FILTERS;
        }else if(numberOfFiltersOn == 3){
            filter = AccountsFragment.AccountFilter.DEFAULT;
        }

        return filter;
    }
}
