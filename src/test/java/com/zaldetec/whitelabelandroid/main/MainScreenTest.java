/*
 * Robolectric tests that sign in, open the main activity through the navigator call the sign-in
 * flows use, and check what it shows as text. Lists, dialogs and tabs fill in after their calls
 * return, so each test waits on a visible text or view before it asserts. The filter tests find
 * the filter dialog by its fragment tag and uncheck state boxes. The payments tests switch tabs
 * through paymentsTab and read which screen each entry starts, which the two-factor setting in
 * SignedIn decides.
 */
package com.zaldetec.whitelabelandroid.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.testing.SignedIn;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.accounts.AccountPaymentActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.card.CardPaymentActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.external.ExternalPaymentActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.internal.InternalPaymentActivity;
import com.zaldetec.whitelabelandroid.view.ui.main.accounts.filter.AccountFilterDialog;
import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.TwoFactorActivity;
import com.zaldetec.whitelabelandroid.view.ui.validation.ixsafen.IxsafenValidationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import bank.BankProbe;

import static com.zaldetec.whitelabelandroid.testing.SignedIn.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen as the sign-in opens it: accounts, the state filter, cards and the payments tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Opens the main screen the way the sign-in flows open it. */
    private static Activity openMain() {
        // It is started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        ActivityNavigator.startReportsOrMain(RuntimeEnvironment.getApplication(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The navigator's intent is read back from the started queue and opened, so there is a
        // live activity to inspect.
        return Screens.open(Screens.nextStarted());
    }

    @Test
    public void listsTheAccountsAndBalancesTheServerHolds() {
        SignedIn.logIn();
        Activity main = openMain();
        // Seeing one account name shows that the accounts call has answered; reading texts before
        // that could find an empty list.
        Screens.waitUntil("accounts", () -> shows(main, "Old USD"));
        List<String> texts = Screens.visibleTexts(main);
        // List.contains compares whole texts, so each name and the account number must be an
        // entire visible text, not part of one.
        for (String name : new String[]{"Main EUR", "Savings EUR", "Travel USD", "Old USD", "AC1000000011"}) {
            assertTrue(name + " in " + texts, texts.contains(name));
        }
        // Balances are matched as substrings, so the grouped, two-decimal number only has to
        // appear inside some text.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("2,450.75")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("12,000.00")));
        assertFalse("another customer's account", texts.contains("Jamie Other"));
        // The verification check answers on its own; for a verified customer it leaves no banner.
        Screens.waitUntil("no verification banner for a verified customer",
                () -> !Screens.visibleTexts(main).contains(main.getString(R.string.verify_identity)));
    }

    @Test
    public void unverifiedCustomerSeesTheVerificationBannerThatStartsTheCheck() {
        // This is set before sign-in and opening, so the check the main screen runs already gets
        // this answer.
        BankProbe.verification("ixsafen", false, "OTHER");
        SignedIn.logIn();
        Activity main = openMain();
        Screens.waitUntil("accounts", () -> shows(main, "Old USD"));
        View start = main.findViewById(R.id.ixsafenStart);
        assertTrue(start.isShown());
        start.performClick();
        assertEquals(IxsafenValidationActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void filterLeavesOnlyTheAccountsInThatState() {
        SignedIn.logIn();
        Activity main = openMain();
        Screens.waitUntil("accounts", () -> shows(main, "Old USD"));
        shadowOf(main).clickMenuItem(R.id.action_filter);
        // The dialog is committed through the fragment manager after the menu click returns, so
        // dialog(main) stays null for a while.
        Screens.waitUntil("filter", () -> dialog(main) != null);
        DialogFragment filter = dialog(main);
        ((CheckBox) filter.getDialog().findViewById(R.id.cbActiveFilter)).setChecked(false);
        // With only the active box unchecked, applying leaves Old USD and drops Main EUR and
        // Travel USD.
        filter.getDialog().findViewById(R.id.bApplyFilter).performClick();
        Screens.waitUntil("filtered list", () -> !shows(main, "Main EUR"));
        List<String> texts = Screens.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("Old USD"));
        assertFalse(texts.toString(), texts.contains("Travel USD"));
    }

    @Test
    public void filterMatchingNothingSaysWhichStateHasNone() {
        SignedIn.logIn();
        Activity main = openMain();
        Screens.waitUntil("accounts", () -> shows(main, "Old USD"));
        shadowOf(main).clickMenuItem(R.id.action_filter);
        Screens.waitUntil("filter", () -> dialog(main) != null);
        DialogFragment filter = dialog(main);
        ((CheckBox) filter.getDialog().findViewById(R.id.cbActiveFilter)).setChecked(false);
        ((CheckBox) filter.getDialog().findViewById(R.id.cbClosedFilter)).setChecked(false);
        filter.getDialog().findViewById(R.id.bApplyFilter).performClick();
        // The expected empty text is built from the same resources with the blocked-state label
        // lowercased, so it follows whatever the strings hold.
        String none = main.getString(R.string.accounts_no_found, main.getString(R.string.blocked_accounts_filter).toLowerCase());
        Screens.waitUntil("empty state", () -> Screens.visibleTexts(main).contains(none));
        assertFalse(shows(main, "Old USD"));
    }

    private static DialogFragment dialog(Activity main) {
        // This returns null until the filter dialog is added under its simple class name as tag,
        // and both filter tests poll on that.
        return (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag(AccountFilterDialog.class.getSimpleName());
    }

    @Test
    public void cardsTabListsTheCards() {
        SignedIn.logIn();
        Activity main = openMain();
        main.findViewById(R.id.navigation_cards).performClick();
        // Seeing one card number shows that the cards call has answered; the other number is then
        // matched as a substring.
        Screens.waitUntil("cards", () -> shows(main, "5678"));
        List<String> texts = Screens.visibleTexts(main);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("1234")));
        assertTrue(texts.toString(), texts.contains("Alex Demo USD"));
    }

    /**
     * It waits for a click listener on the between-accounts entry, because a click before one is
     * set would start nothing.
     */
    private static Activity paymentsTab() {
        Activity main = openMain();
        main.findViewById(R.id.navigation_payments).performClick();
        Screens.waitUntil("payment entries", () -> main.findViewById(R.id.povBetweenAccounts) != null
                && main.findViewById(R.id.povBetweenAccounts).hasOnClickListeners());
        return main;
    }

    @Test
    public void paymentsTabOffersThePaymentTypesForTheAccountsItGot() {
        SignedIn.logIn();
        // Two-factor is turned on before the tab opens, so the entries go straight to their
        // payment screens.
        SignedIn.enableTwoFactor();
        Activity main = paymentsTab();
        int[] entries = {R.id.povCardTopup, R.id.povExternalTransfer, R.id.povToSatchelPayAccount, R.id.povBetweenAccounts};
        Class<?>[] screens = {CardPaymentActivity.class, ExternalPaymentActivity.class, InternalPaymentActivity.class, AccountPaymentActivity.class};
        // The entries and screens arrays are paired by index; reordering one without the other
        // breaks the test.
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), Screens.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void withoutTwoFactorAPaymentTypeOpensTheTwoFactorSetUp() {
        SignedIn.logIn();
        Activity main = paymentsTab();
        main.findViewById(R.id.povBetweenAccounts).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(TwoFactorActivity.class.getName(), next.getComponent().getClassName());
        // The set-up screen gets the payments info string's resource id as a serializable extra
        // under action_activate.
        assertEquals(Integer.valueOf(R.string.two_auth_info_2_payments), next.getSerializableExtra("action_activate"));
    }
}
