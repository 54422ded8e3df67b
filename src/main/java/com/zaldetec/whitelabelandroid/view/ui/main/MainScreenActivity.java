package com.zaldetec.whitelabelandroid.view.ui.main;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.scope.ScopeLevel;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.ui.main.accounts.AccountsFragment;
import com.zaldetec.whitelabelandroid.view.ui.main.accounts.filter.AccountFilterDialog;
import com.zaldetec.whitelabelandroid.view.ui.main.accounts.filter.listener.OnFiltersAppliedListener;
import com.zaldetec.whitelabelandroid.view.ui.main.cards.CardsFragment;
import com.zaldetec.whitelabelandroid.view.ui.main.payments.PaymentsFragment;

/**
 * Home screen: accounts, cards and payments tabs under a bottom navigation. The accounts tab adds
 * the filter entry to the toolbar; the profile entry is always there.
 */
@ScopeVersion(R.layout.activity_main_screen)
@ScopeLevel(R.menu.main_screen_menu)
public class MainScreenActivity extends AbsToolbarActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private static final String TAG_ACCOUNTS = "accounts";
    private static final String TAG_CARDS = "cards";
    private static final String TAG_PAYMENTS = "payments";

    @BindView(R.id.bnvMainNavigation)
    BottomNavigationView bnvMainNavigation;

    /**
     * Registered by the accounts tab; the filter dialog hands its choice to it.
     */
    private OnFiltersAppliedListener accountsFilter;

    public void setAccountsFilter(OnFiltersAppliedListener accountsFilter) {
        this.accountsFilter = accountsFilter;
    }

    public OnFiltersAppliedListener getAccountsFilter() {
        return accountsFilter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bnvMainNavigation.setOnNavigationItemSelectedListener(this);
        // A restored activity keeps the fragment the manager brings back; a new one opens the
        // accounts tab.
        if (savedInstanceState == null) {
            bnvMainNavigation.setSelectedItemId(R.id.navigation_accounts);
        } else {
            setTitleText(String.valueOf(bnvMainNavigation.getMenu().findItem(bnvMainNavigation.getSelectedItemId()).getTitle()));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_accounts:
                showTab(TAG_ACCOUNTS);
                break;
            case R.id.navigation_cards:
                showTab(TAG_CARDS);
                break;
            case R.id.navigation_payments:
                showTab(TAG_PAYMENTS);
                break;
            default:
                return false;
        }
        setTitleText(String.valueOf(item.getTitle()));
        // The filter entry belongs to the accounts tab only.
        invalidateOptionsMenu();
        return true;
    }

    private void showTab(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createTab(tag);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flMainContent, fragment, tag)
                .commit();
    }

    private Fragment createTab(String tag) {
        switch (tag) {
            case TAG_CARDS:
                return CardsFragment.newInstance();
            case TAG_PAYMENTS:
                return PaymentsFragment.newInstance();
            default:
                return AccountsFragment.newInstance();
        }
    }

    @Override
    public void onMenuCreated(Menu optionsMenu) {
        optionsMenu.findItem(R.id.action_filter)
                .setVisible(bnvMainNavigation.getSelectedItemId() == R.id.navigation_accounts);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            openAccountsFilter();
            return true;
        } else if (item.getItemId() == R.id.user_pic) {
            ActivityNavigator.startProfile(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog starts from the accounts tab's current selection and reports back through
     * {@link #getAccountsFilter()}.
     */
    private void openAccountsFilter() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_ACCOUNTS);
        if (fragment instanceof AccountsFragment && ((AccountsFragment) fragment).getFilterSelections() != null) {
            AccountFilterDialog.newInstance(((AccountsFragment) fragment).getFilterSelections())
                    .show(getSupportFragmentManager(), AccountFilterDialog.class.getSimpleName());
        }
    }
}
