package com.zaldetec.whitelabelandroid.accountdetail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.CustomerAccount;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.testing.SignedIn;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions.FundingInstructionsActivity;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.AccountDetailsActivity;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.instructions.detail.FundingInstructionDetailActivity;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail.PaymentDetailActivity;
import com.zaldetec.whitelabelandroid.view.ui.accountdetail.paymentdetail.listing.PaymentListingActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.accounts.AccountPaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import bank.BankProbe;

import static com.zaldetec.whitelabelandroid.testing.SignedIn.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An account's history, its funding instructions, one payment's details and their sharing. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsTest {

    /** Taps the list row that shows the text. */
    private static void tapRow(Activity activity, String text) {
        // The text must match a TextView exactly; the assertion message lists the screen's visible
        // texts to show what was there instead.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " in " + Screens.visibleTexts(activity), view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the given one, or null; an exact match keeps "Savings 1" from matching "Savings 11".
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the account's details from its row on the main screen. */
    private static Activity openAccount(String name) {
        ActivityNavigator.startReportsOrMain(RuntimeEnvironment.getApplication(), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Robolectric records started activities without launching them, so the main screen is
        // opened by hand from the recorded intent.
        Activity main = Screens.open(Screens.nextStarted());
        // The accounts arrive from the bank after the screen opens, so the row is waited for
        // before it is tapped.
        Screens.waitUntil("accounts", () -> shows(main, name));
        tapRow(main, name);
        Intent next = Screens.nextStarted();
        assertEquals(AccountDetailsActivity.class.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    @Test
    public void historyShowsTheServersPaymentsAndLoadsTheSecondPage() {
        // Eleven transfers plus the opening balance make twelve entries; the test expects newest
        // first, with "Savings 11" down to "Savings 2" on the first page and the opening balance
        // left for the next one.
        for (int i = 1; i <= 11; i++) BankProbe.transfer(11, 12, "1.00", "Savings " + i);
        SignedIn.logIn();
        Activity details = openAccount("Main EUR");
        Screens.waitUntil("first page", () -> shows(details, "Savings 11"));
        List<String> texts = Screens.visibleTexts(details);
        assertTrue(texts.toString(), texts.contains("Savings 2"));
        assertFalse("oldest payment on the first page", texts.contains("Opening balance"));

        NestedScrollView scroll = details.findViewById(R.id.nestedScrollView);
        // Scrolling to the content's measured height brings the end of the list into view, which
        // the test relies on to fetch the second page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
        Screens.waitUntil("second page", () -> shows(details, "Opening balance"));
        assertTrue(Screens.visibleTexts(details).contains("Savings 1"));
    }

    @Test
    public void pullToRefreshShowsAPaymentMadeSinceOpening() throws ReflectiveOperationException {
        SignedIn.logIn();
        Activity details = openAccount("Main EUR");
        Screens.waitUntil("history", () -> shows(details, "Opening balance"));
        // The transfer is made after the history has loaded, so it can only appear through the
        // refresh.
        BankProbe.transfer(11, 12, "5.00", "Late one");
        SwipeRefreshLayout pull = details.findViewById(R.id.srlAccountPayments);
        // SwipeRefreshLayout.setRefreshing does not call its listener, so the listener the screen
        // registered is read by reflection and called directly, as a finished pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        Screens.waitUntil("refreshed history", () -> shows(details, "Late one"));
        assertTrue(Screens.visibleTexts(details).contains("Opening balance"));
    }

    @Test
    public void closedAccountShowsItsStateAndNoPaymentActions() {
        SignedIn.logIn();
        Activity details = openAccount("Old USD");
        // Waiting for the empty-history layout makes sure the account has loaded before the state
        // views are checked; isShown is true only if the view and every ancestor are visible.
        Screens.waitUntil("empty history", () -> details.findViewById(R.id.empty_transactions_layout).isShown());
        assertTrue(details.findViewById(R.id.llAccountStatusClosed).isShown());
        assertFalse(details.findViewById(R.id.llAccountStatusBlocked).isShown());
        assertFalse(details.findViewById(R.id.tvAddFounds).isShown());
        assertFalse(details.findViewById(R.id.tvNewPayments).isShown());
    }

    @Test
    public void newPaymentFromTheAccountOpensTheChosenTypeForIt() {
        SignedIn.logIn();
        SignedIn.enableTwoFactor();
        Activity details = openAccount("Main EUR");
        Screens.waitUntil("new payment", () -> details.findViewById(R.id.tvNewPayments).isShown());
        details.findViewById(R.id.tvNewPayments).performClick();
        // The payment-type choice is a dialog, polled until the latest dialog Robolectric saw is
        // an AlertDialog.
        Screens.waitUntil("payment dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rbToPayBetweenMyAccount).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(AccountPaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AC1000000011", next.<CustomerAccount>getParcelableExtra("key-account").getNumber());
    }

    @Test
    public void fundingInstructionsOfTheAccountAreListedAndOneOpens() {
        SignedIn.logIn();
        SignedIn.enableTwoFactor();
        Activity details = openAccount("Main EUR");
        Screens.waitUntil("add funds", () -> details.findViewById(R.id.tvAddFounds).isShown());
        details.findViewById(R.id.tvAddFounds).performClick();
        Intent opened = Screens.nextStarted();
        assertEquals(FundingInstructionsActivity.class.getName(), opened.getComponent().getClassName());
        Activity list = Screens.open(opened);
        Screens.waitUntil("instructions", () -> shows(list, "Commerzbank"));
        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Acme Wallet UAB"));
        // Only instructions in the account's currency are expected, so the USD bank must be absent
        // for this EUR account.
        assertFalse("a USD instruction for a EUR account", texts.contains("JPMorgan Chase Bank"));

        tapRow(list, "Commerzbank");
        Intent next = Screens.nextStarted();
        assertEquals(FundingInstructionDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.open(next);
        assertTrue(Screens.visibleTexts(detail).toString(), shows(detail, "DE89370400440532013000"));
    }

    /**
     * Puts an outgoing 100.00 payment named "Rent" on account 11, signs in and opens that
     * payment's detail screen, returning once the partner's names show joined as "Robin Payee".
     */
    private static Activity openRentPayment() {
        BankProbe.outgoing(11, "100.00", "Robin", "Payee", "DE02100100109307118603", "Rent");
        SignedIn.logIn();
        Activity details = openAccount("Main EUR");
        Screens.waitUntil("history", () -> shows(details, "Rent"));
        tapRow(details, "Rent");
        Intent next = Screens.nextStarted();
        assertEquals(PaymentDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity payment = Screens.open(next);
        Screens.waitUntil("payment details", () -> shows(payment, "Robin Payee"));
        return payment;
    }

    @Test
    public void paymentDetailsShowAmountPartnerAndFee() {
        Activity payment = openRentPayment();
        List<String> texts = Screens.visibleTexts(payment);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("100.00")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("2.50")));
    }

    @Test
    public void incomingExchangedPaymentShowsItsSenderAndRate() {
        // Moves 100.00 from the EUR account 11 to the USD account 13, so the receiving side sees
        // an exchanged payment.
        BankProbe.transfer(11, 13, "100.00", "To travel");
        SignedIn.logIn();
        Activity details = openAccount("Travel USD");
        Screens.waitUntil("history", () -> shows(details, "To travel"));
        tapRow(details, "To travel");
        Activity payment = Screens.open(Screens.nextStarted());
        Screens.waitUntil("payment details", () -> shows(payment, "Main EUR"));
        List<String> texts = Screens.visibleTexts(payment);
        assertTrue(texts.toString(), texts.contains(payment.getString(R.string.from)));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("108.00")));
        // At a rate of 1.080 the 100.00 sent becomes 100.00 × 1.080 = 108.00 received; one line
        // must show the sent amount together with the rate.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("100.00") && t.contains("1.080")));
    }

    @Test
    public void shareHandsOutAnIntentWithTheDetails() {
        Activity payment = openRentPayment();
        payment.findViewById(R.id.povDetails).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(PaymentListingActivity.class.getName(), next.getComponent().getClassName());
        Activity listing = Screens.open(next);
        shadowOf(listing).clickMenuItem(R.id.send_info);
        Intent chooser = Screens.nextStarted();
        // The share goes through a chooser whose EXTRA_INTENT holds the ACTION_SEND intent
        // carrying the details as EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("100.00"));
        assertTrue(text, text.contains("Robin Payee"));
        assertTrue(text, text.contains("2.50"));
    }
}
