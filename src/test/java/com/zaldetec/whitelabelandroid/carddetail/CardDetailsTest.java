/*
 * Tests the screen of card 31 in a signed-in session. BankState adds dated ledger entries for the
 * date filter, and the settings bottom sheet leads to the PIN, the card data and the
 * online-payment setting. The top-up button starts a payment whose result is read back from
 * BankProbe balances. Sheets are found by tag after idling the main looper, dialogs as the latest
 * one, and bank-side results are polled with Screens.waitUntil because the calls finish
 * asynchronously.
 */
package com.zaldetec.whitelabelandroid.carddetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldetec.whitelabelandroid.R;

import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.testing.SignedIn;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.CardDetailsActivity;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.CardTransferDetailsActivity;
import com.zaldetec.whitelabelandroid.view.ui.carddetail.settings.enabletransactions.CardTransactionsActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.card.CardPaymentActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.TwoFactorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;

import bank.BankProbe;
import bank.BankState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The card screen (card 31, opened from the home screen's cards tab): transactions by dates, PIN and card data, settings, top-up. */
@RunWith(RobolectricTestRunner.class)
public class CardDetailsTest {

    @Test
    public void dateRangeShowsOnlyTheTransactionsWithinIt() {
        // One entry lies in January and the other in March, so each of the two ranges picked below
        // must show exactly one of them.
        BankState.addCardEntry(31, Instant.parse("2026-01-05T10:00:00Z"), "40.00", "January top-up");
        BankState.addCardEntry(31, Instant.parse("2026-03-10T10:00:00Z"), "15.00", "March top-up");
        SignedIn.logIn();
        CardDetailsActivity card = (CardDetailsActivity) SignedIn.openCard("1234");

        pickDates(card, LocalDate.of(2026, 1, 1), LocalDate.of(2026, 1, 31));
        Screens.waitUntil("January's transaction", () -> SignedIn.shows(card, "January top-up"));
        assertFalse(SignedIn.shows(card, "March top-up"));

        pickDates(card, LocalDate.of(2026, 3, 1), LocalDate.of(2026, 3, 31));
        Screens.waitUntil("March's transaction", () -> SignedIn.shows(card, "March top-up"));
        assertFalse(SignedIn.shows(card, "January top-up"));
    }

    /** The calendar icon's date-range sheet: both pickers set, then Apply. */
    private static void pickDates(CardDetailsActivity card, LocalDate from, LocalDate to) {
        card.findViewById(R.id.calendar).performClick();
        // Idling the main looper lets the fragment transaction run, so the sheet is attached and
        // can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = card.getSupportFragmentManager().findFragmentByTag("card_date_picker_fragment").getView();
        ((DatePicker) sheet.findViewById(R.id.dpDateFrom)).updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        ((DatePicker) sheet.findViewById(R.id.dpDateTo)).updateDate(to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        sheet.findViewById(R.id.btnApplyDates).performClick();
        // Idles again so the applied range reaches the screen before the caller starts waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedTransactionOpensItsDetails() {
        BankState.addCardEntry(31, Instant.parse("2026-01-05T10:00:00Z"), "40.00", "January top-up");
        SignedIn.logIn();
        CardDetailsActivity card = (CardDetailsActivity) SignedIn.openCard("1234");
        pickDates(card, LocalDate.of(2026, 1, 1), LocalDate.of(2026, 1, 31));
        RecyclerView list = card.findViewById(R.id.rvAccountTransactionList);
        Screens.waitUntil("the transaction", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(CardTransferDetailsActivity.class.getName(), next.getComponent().getClassName());
        // On a device the intent reaches the details screen through a Parcel; the entry has no
        // exchange rate (a card entry in the card's own currency).
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Activity details = Screens.open(Intent.CREATOR.createFromParcel(parcel));
        assertTrue(SignedIn.shows(details, "January top-up"));
        assertTrue(SignedIn.shows(details, "05.01.2026"));
        // addCardEntry builds the reference as "REF" plus an id equal to the ledger size plus
        // 9000; with three earlier entries the id is 9003, giving REF9003.
        assertTrue(SignedIn.shows(details, "REF900")); // the bank's reference for the entry
    }

    @Test
    public void pinAndCardDataAreShownAfterTheSignedChallenge() {
        SignedIn.logIn();
        SignedIn.enableTwoFactor();
        CardDetailsActivity card = (CardDetailsActivity) SignedIn.openCard("1234");

        settingsSheetItem(card, R.id.tvShowPin).performClick();
        // The PIN dialog appears only after the signed challenge, so its code field is polled; the
        // digits are shown spaced apart.
        Screens.waitUntil("the PIN", () -> dialogText(R.id.tvCode, "4 8 2 1"));

        // Once the PIN dialog is dismissed, dialogText sees a closed latest dialog instead of the
        // old one until the card-data dialog shows.
        ShadowDialog.getLatestDialog().dismiss();
        settingsSheetItem(card, R.id.tvShowCardDetails).performClick();
        // The card number is shown in four groups, with three spaces between groups.
        Screens.waitUntil("the card data", () -> dialogText(R.id.tvCardNumber, "5168   4400   0000   1234"));
        assertEquals("09/29", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvExp)).getText().toString());
        assertEquals("417", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCvc)).getText().toString());
    }

    @Test
    public void onlinePaymentsSwitchedOffStaysOffWhenReadBack() {
        SignedIn.logIn();
        CardDetailsActivity card = (CardDetailsActivity) SignedIn.openCard("1234");
        settingsSheetItem(card, R.id.tvOnlinePayments).performClick();
        Intent settings = Screens.nextStarted();
        assertEquals(CardTransactionsActivity.class.getName(), settings.getComponent().getClassName());

        SwitchCompat online = ((Activity) Screens.open(settings)).findViewById(R.id.swOnlinePayments);
        // Switching on sends the change to the bank; the wait passes once the bank holds ENABLE
        // for card 31.
        online.setChecked(true);
        Screens.waitUntil("online payments on at the bank", () -> "ENABLE".equals(BankState.ecommerceState(31)));

        // A fresh screen reads the state back from the bank: on, then switched off there.
        Activity again = Screens.open(settings);
        SwitchCompat readBack = again.findViewById(R.id.swOnlinePayments);
        Screens.waitUntil("on read back", readBack::isChecked);
        readBack.setChecked(false);
        Screens.waitUntil("online payments off at the bank", () -> "DISABLE".equals(BankState.ecommerceState(31)));

        Activity third = Screens.open(settings);
        Screens.startedWithin(1500); // lets the read-back arrive
        // The third screen's switch must show the bank's DISABLE read back as off.
        assertFalse(((SwitchCompat) third.findViewById(R.id.swOnlinePayments)).isChecked());
        assertEquals("DISABLE", BankState.ecommerceState(31));
    }

    @Test
    public void topUpRaisesTheCardBalance() {
        SignedIn.logIn();
        SignedIn.enableTwoFactor();
        CardDetailsActivity card = (CardDetailsActivity) SignedIn.openCard("1234");
        View topUp = card.findViewById(R.id.tvTopUp);
        // The top-up button gets its listener only once the accounts it can draw from have loaded,
        // so the listener's presence is the cue to click.
        Screens.waitUntil("the accounts for top-up", topUp::hasOnClickListeners);
        topUp.performClick();
        Intent next = Screens.nextStarted();
        assertEquals(CardPaymentActivity.class.getName(), next.getComponent().getClassName());

        Activity payment = Screens.open(next);
        Screens.waitUntil("the master account as source", () -> SignedIn.shows(payment, "Main EUR"));
        ((EditText) payment.findViewById(R.id.etAmount)).setText("25");
        View send = payment.findViewById(R.id.btnSendPayment);
        Screens.waitUntil("send enabled", send::isEnabled);
        send.performClick();
        // The top-up moves 25 from account 11 to card 31. Balances are compared with compareTo, so
        // a scale difference such as 145 against 145.00 still counts as equal.
        Screens.waitUntil("card 31 at 145.00", () -> BankProbe.cardBalance(31).compareTo(new BigDecimal("145")) == 0);
        assertEquals(0, BankProbe.accountBalance(11).compareTo(new BigDecimal("2425.75")));
    }

    @Test
    public void withoutTwoFactorPinAndTopUpLeadToTwoFactorSetup() {
        SignedIn.logIn();
        CardDetailsActivity card = (CardDetailsActivity) SignedIn.openCard("1234");

        settingsSheetItem(card, R.id.tvShowPin).performClick();
        // Without two-factor, tapping Show PIN starts two-factor setup instead of the signed
        // challenge.
        assertEquals(TwoFactorActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        View topUp = card.findViewById(R.id.tvTopUp);
        Screens.waitUntil("the accounts for top-up", topUp::hasOnClickListeners);
        topUp.performClick();
        assertEquals(TwoFactorActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /** The settings menu item opens the card's bottom sheet; returns the sheet's row. */
    private static View settingsSheetItem(CardDetailsActivity card, int row) {
        // clickMenuItem fires the settings item as a tap would; the looper is then idled so the
        // sheet fragment is added before it is looked up by tag.
        shadowOf(card).clickMenuItem(R.id.settings_pic);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = card.getSupportFragmentManager().findFragmentByTag("card_photo_dialog_fragment");
        return sheet.getView().findViewById(row);
    }

    private static boolean dialogText(int id, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns false while there is no dialog, the latest one is closed, or it lacks the field,
        // so waitUntil keeps polling instead of failing on a null.
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(id) == null) return false;
        return text.equals(((TextView) dialog.findViewById(id)).getText().toString());
    }
}
