/*
 * Robolectric tests that send money from the payment screens and check the balances BankProbe
 * reads from the bank, so a test passes only once the bank has booked the transfer. Each test
 * starts a screen from the signed-in activity and opens it with openStarted, which also waits for
 * the preselected source. It then fills and sends the transfer and authorizes it in one of three
 * ways: by the bank's code through PaymentScreens, by two-factor on this device, or by the code
 * view when another device holds the key. Failing cases check the message shown and that account
 * 11 still holds 2450.75.
 */
package com.zaldetec.whitelabelandroid.payment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.nimbusds.jose.jwk.gen.RSAKeyGenerator;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.testing.SignedIn;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.method.external.attachment.PaymentAttachmentActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.twoauth.ResultTwoAuthActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.account.AccountSourceActivity;
import com.zaldetec.whitelabelandroid.view.ui.payment.source.card.CardSourceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.Duration;

import bank.BankProbe;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Transfers from the payment screens, authorized by the bank's code (2FA off), as the bank books them. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    /**
     * Signed-in activity that each test starts its payment screen from.
     */
    private Activity signedIn;

    @Before
    public void signIn() {
        signedIn = PaymentScreens.signIn();
    }

    /**
     * Compares with compareTo, which ignores scale, so "12100" matches a balance of 12100.00; the
     * label and id name what is awaited if the wait fails.
     */
    private static void waitForBalance(String what, java.util.function.LongFunction<BigDecimal> balance, long id, String amount) {
        Screens.waitUntil(what + " " + id + " at " + amount, () -> balance.apply(id).compareTo(new BigDecimal(amount)) == 0);
    }

    private static FragmentActivity openStarted() {
        FragmentActivity screen = (FragmentActivity) Screens.open(Screens.nextStarted());
        // Main EUR is the source the screen preselects; sending before it shows would have no
        // source.
        Screens.waitUntil("master account as source", () -> PaymentScreens.find(screen.getWindow().getDecorView(), "Main EUR") != null);
        return screen;
    }

    @Test
    public void betweenOwnAccounts() {
        // Account 11 goes from 2450.75 to 2350.75, and account 12 rises by the same 100 to 12100.
        FragmentActivity screen = sendToSavings("100");
        PaymentScreens.authorizeByCode(screen);
        waitForBalance("account", BankProbe::accountBalance, 11, "2350.75");
        waitForBalance("account", BankProbe::accountBalance, 12, "12100");
    }

    @Test
    public void signedOnTheDeviceHoldingTheTwoFactorKey() {
        // With two-factor on this device no code is typed: the next started screen is the
        // two-factor result, and the balances move as in betweenOwnAccounts.
        SignedIn.enableTwoFactor();
        FragmentActivity screen = sendToSavings("100");
        Intent result = Screens.nextStarted();
        assertEquals(ResultTwoAuthActivity.class.getName(), result.getComponent().getClassName());
        waitForBalance("account", BankProbe::accountBalance, 11, "2350.75");
        waitForBalance("account", BankProbe::accountBalance, 12, "12100");
    }

    /** 2FA held by another device: the bank asks for a code, which the code view over the payment sends. */
    @Test
    public void codeViewAuthorizesWhenTwoFactorIsOnAnotherDevice() throws Exception {
        // Registers a fresh 2048-bit RSA public key as the app channel of another device, so this
        // device does not hold the key and the code view is what this test drives.
        BankProbe.enableAppChannel(new RSAKeyGenerator(2048).generate().toPublicJWK(), "Other phone");
        FragmentActivity screen = sendToSavings("100");
        // Both must be ready: the view to type into and the code the bank issued.
        Screens.waitUntil("the code view", () -> Screens.codeView(screen) != null && BankProbe.lastOtp() != null);
        View otp = Screens.codeView(screen);
        String code = BankProbe.lastOtp();
        // The helper is handed the real code and returns the text shown after a wrong entry, here
        // that 2 attempts are left.
        assertEquals("You have 2 attempts left", Screens.attemptsAfterWrongCode(otp, code));
        // The wrong entry moved no money: account 11 still holds its starting 2450.75.
        assertEquals(0, BankProbe.accountBalance(11).compareTo(new BigDecimal("2450.75")));
        // The code view must not have installed its error callback as RxJava's global error
        // handler.
        assertNull("the code view's error callback is not made the app-wide Rx error handler", RxJavaPlugins.getErrorHandler());

        // Then the right code is accepted: the result screen starts and 100 leaves account 11.
        Screens.enterCode(otp, code);
        assertEquals(ResultTwoAuthActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        waitForBalance("account", BankProbe::accountBalance, 11, "2350.75");
    }

    @Test
    public void wrongCodeShowsTheAttemptsLeftAndMovesNoMoney() {
        FragmentActivity screen = sendToSavings("100");
        Screens.waitUntil("code issued", () -> BankProbe.lastTransferCode() != null);
        // A code that can never match: 000000, or 111111 when the bank issued 000000.
        String wrong = BankProbe.lastTransferCode().equals("000000") ? "111111" : "000000";
        // The attempts message is looked for inside the authorization dialog's own view.
        View dialog = PaymentScreens.authorize(screen, wrong).getView();
        Screens.waitUntil("attempts message", () -> PaymentScreens.find(dialog, "Wrong code, 2 attempts left") != null);
        assertEquals(0, BankProbe.accountBalance(11).compareTo(new BigDecimal("2450.75")));
    }

    @Test
    public void amountOverTheBalanceShowsTheLimitMessage() {
        // 3000 is more than the 2450.75 in account 11, so the insufficient-funds message shows and
        // the balance stays.
        FragmentActivity screen = sendToSavings("3000");
        Screens.waitUntil("insufficient funds message", () -> PaymentScreens.dialogShows(screen.getString(R.string.insufficent_funds)));
        assertEquals(0, BankProbe.accountBalance(11).compareTo(new BigDecimal("2450.75")));
    }

    @Test
    public void cardTopUpAndEmptyAmountKeepsSendOff() {
        ActivityNavigator.startCardPaymentDefault(signedIn);
        FragmentActivity screen = openStarted();
        screen.findViewById(R.id.slPaymentTo).performClick();
        PaymentScreens.pick(screen, CardSourceActivity.class, "Alex Demo");
        View send = screen.findViewById(R.id.btnSendPayment);
        assertFalse(send.isEnabled());
        // A decimal point typed first is no amount yet.
        PaymentScreens.type(screen.findViewById(R.id.etAmount), ".");
        assertFalse(send.isEnabled());
        PaymentScreens.type(screen.findViewById(R.id.etAmount), "50");
        assertTrue(send.isEnabled());
        send.performClick();
        PaymentScreens.authorizeByCode(screen);
        // Card 31 rises by 50 to 170, and account 11 falls from 2450.75 to 2400.75.
        waitForBalance("card", BankProbe::cardBalance, 31, "170");
        waitForBalance("account", BankProbe::accountBalance, 11, "2400.75");
    }

    /** Between my own accounts: the amount from the preselected account to "Savings EUR", sent. */
    private FragmentActivity sendToSavings(String amount) {
        // Only To and the amount are set here; the source is left as openStarted found it.
        ActivityNavigator.startAccountPayment(signedIn);
        FragmentActivity screen = openStarted();
        screen.findViewById(R.id.slPaymentTo).performClick();
        PaymentScreens.pick(screen, AccountSourceActivity.class, "Savings EUR");
        PaymentScreens.type(screen.findViewById(R.id.etAmount), amount);
        // Returns right after send, without authorizing; callers authorize the transfer or check
        // why it is refused.
        screen.findViewById(R.id.btnSendPayment).performClick();
        return screen;
    }

    /** Fills the external transfer to a new beneficiary and sends it: the attachments screen comes next. */
    private Activity sendExternal(String amount) {
        ActivityNavigator.startExternalPaymentDefault(signedIn);
        FragmentActivity screen = openStarted();
        PaymentScreens.addBeneficiary(screen, false);
        PaymentScreens.type(screen.findViewById(R.id.etAmount), amount);
        PaymentScreens.type(screen.findViewById(R.id.tilDescription), "Invoice 42");
        // Waits rather than asserting, since send may turn on only after the typing has been
        // handled.
        Screens.waitUntil("send enabled", () -> screen.findViewById(R.id.btnSendPayment).isEnabled());
        screen.findViewById(R.id.btnSendPayment).performClick();
        Intent next = Screens.nextStarted();
        // A sent external transfer leads to the attachments screen, and confirming there is what
        // asks for the code.
        assertEquals(PaymentAttachmentActivity.class.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    @Test
    public void externalTransfer() {
        FragmentActivity attachments = (FragmentActivity) sendExternal("100");
        View confirm = attachments.findViewById(R.id.btnConfirm);
        // At 100 no document is demanded, so confirm turns on without an attachment.
        Screens.waitUntil("confirm enabled", confirm::isEnabled);
        confirm.performClick();
        PaymentScreens.authorizeByCode(attachments);
        // 2450.75 − 2348.25 = 102.50: the expected balance takes 2.50 beyond the 100 sent.
        waitForBalance("account", BankProbe::accountBalance, 11, "2348.25");
    }

    @Test
    public void externalTransferWithMandatoryDocument() throws IOException {
        // At 1500 the screen demands a document, so confirm stays off until one is attached.
        FragmentActivity attachments = (FragmentActivity) sendExternal("1500");
        View confirm = attachments.findViewById(R.id.btnConfirm);
        // Add attachment > Invoice: the app asks for storage access, then opens the file picker.
        Screens.waitUntil("attachment types in the menu", () ->
                ((AbsToolbarActivity<?>) attachments).getOptionsMenu().findItem(R.id.action_add_attachment).getSubMenu().size() > 0);
        Screens.waitUntil("confirm off while the mandatory document is missing", () -> !confirm.isEnabled());
        ((AbsToolbarActivity<?>) attachments).getOptionsMenu().findItem(R.id.action_add_attachment).getSubMenu().performIdentifierAction(1, 0);
        // The menu action first asks for storage access; the recorded request supplies the request
        // code to answer with.
        Screens.waitUntil("permission asked", () -> shadowOf(attachments).getLastRequestedPermission() != null);
        // Robolectric does not answer the request itself: the permission is granted on the shadow
        // application and the result is delivered by hand with the same request code.
        shadowOf(attachments.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        attachments.onRequestPermissionsResult(shadowOf(attachments).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = Screens.nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A small file with a PDF header in the app's own files directory, handed back as the
        // picker's result by file URI.
        File pdf = new File(attachments.getFilesDir(), "invoice.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4 invoice".getBytes());
        }
        shadowOf(attachments).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        Screens.waitUntil("file listed", () -> PaymentScreens.find(attachments.getWindow().getDecorView(), "invoice.pdf") != null);
        // The document is listed, so confirm is already on.
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        PaymentScreens.authorizeByCode(attachments);
        // 2450.75 − 948.25 = 1502.50, the same 2.50 on top of 1500 as on the 100 transfer.
        waitForBalance("account", BankProbe::accountBalance, 11, "948.25");
    }

    @Test
    public void unknownInternalRecipientShowsTheFieldError() {
        ActivityNavigator.startInternalPayment(signedIn, 0, null);
        FragmentActivity screen = openStarted();
        PaymentScreens.type(screen.findViewById(R.id.etAmount), "40");
        PaymentScreens.type(screen.findViewById(R.id.tilDescription), "Rent share");
        // An account number the bank does not know, typed after the amount and description.
        PaymentScreens.type(screen.findViewById(R.id.tilPaymentTo), "AC9999999999");
        // Moves the main looper's clock on by 1.1 seconds so the look-up of the typed number runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TextInputLayout to = screen.findViewById(R.id.tilPaymentTo);
        Screens.waitUntil("recipient error", () -> screen.getString(R.string.beneficiary_not_found_by_account).equals(String.valueOf(to.getError())));
        // Without a found recipient, send stays off.
        assertFalse(screen.findViewById(R.id.btnSendPayment).isEnabled());
    }

    @Test
    public void internalTransferToAnotherClient() {
        ActivityNavigator.startInternalPayment(signedIn, 0, null);
        FragmentActivity screen = openStarted();
        // Here the recipient is typed first and looked up before the amount and description go in.
        PaymentScreens.type(screen.findViewById(R.id.tilPaymentTo), "AC2000000021");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the look-up runs after a typing pause
        PaymentScreens.type(screen.findViewById(R.id.etAmount), "40");
        PaymentScreens.type(screen.findViewById(R.id.tilDescription), "Rent share");
        Screens.waitUntil("recipient found", () -> screen.findViewById(R.id.btnSendPayment).isEnabled());
        screen.findViewById(R.id.btnSendPayment).performClick();
        PaymentScreens.authorizeByCode(screen);
        waitForBalance("account", BankProbe::accountBalance, 11, "2410.75");
        // The 40 moves from account 11 (2450.75 to 2410.75) to the other client's account 21,
        // which reaches 340.
        waitForBalance("account", BankProbe::accountBalance, 21, "340");
    }
}
