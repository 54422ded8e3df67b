package bank;

import com.zaldetec.whitelabelandroid.TestFinanceApp;

import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

/** What a test reads off the running bank stand-in: balances and the codes the bank "sends" (console). */
public final class BankProbe {

    private BankProbe() {
    }

    public static Bank bank() {
        return ((TestFinanceApp) RuntimeEnvironment.getApplication()).bank.bank;
    }

    public static BigDecimal accountBalance(long accountId) {
        synchronized (bank()) {
            // The account id must exist in the bank. There is no fallback for an unknown one.
            return bank().accounts.get(accountId).balance;
        }
    }

    public static BigDecimal cardBalance(long cardId) {
        synchronized (bank()) {
            return bank().cards.get(cardId).balance;
        }
    }

    /** The OTP most recently sent for any action, or null. */
    public static String lastOtp() {
        synchronized (bank()) {
            // Only actions that carry a code count, and the newest is the one with the largest
            // sentAt. With no code sent at all the result is null.
            return bank().actions.values().stream().filter(a -> a.otp != null)
                    .max((a, b) -> Long.compare(a.sentAt, b.sentAt)).map(a -> a.otp).orElse(null);
        }
    }

    /** When the newest OTP was sent (epoch ms), or 0. */
    public static long lastOtpSentAt() {
        synchronized (bank()) {
            // Uses the same filter as lastOtp, so both describe the same newest code. Returns 0
            // when none was sent.
            return bank().actions.values().stream().filter(a -> a.otp != null).mapToLong(a -> a.sentAt).max().orElse(0);
        }
    }

    /** Moves every code's send time back by the resend cool-down, as if that long had passed. */
    public static void passResendWait() {
        synchronized (bank()) {
            // otpResendSec is in seconds and sentAt in milliseconds, so a 60 s cool-down moves
            // each sentAt back by 60000. Every action is shifted, with or without a code.
            bank().actions.values().forEach(a -> a.sentAt -= bank().seed.otpResendSec * 1000);
        }
    }

    /** Turns the app 2FA channel on at the bank for another device holding the given key. */
    public static void enableAppChannel(com.nimbusds.jose.jwk.RSAKey publicKey, String deviceName) {
        synchronized (bank()) {
            bank().appKey = publicKey;
            bank().deviceName = deviceName;
            // The key, device name and enable time are written under one lock, so no reader sees
            // only part of them.
            bank().enableTime = Bank.wire(java.time.Instant.now());
        }
    }

    /** The authorization code of the newest transfer (the v1 authorize route), or null. */
    public static String lastTransferCode() {
        synchronized (bank()) {
            // Newest means the highest id, not the latest time. Null when no transfer exists.
            return bank().transfers.values().stream().max((a, b) -> Long.compare(a.id, b.id)).map(t -> t.code).orElse(null);
        }
    }

    /** Books an authorized transfer between two of the customer's accounts (no fee). */
    public static void transfer(long from, long to, String amount, String narrative) {
        synchronized (bank()) {
            Bank.Transfer t = new Bank.Transfer();
            t.type = "internal-profile";
            t.sourceAccountId = from;
            t.destAccountId = to;
            t.amount = new BigDecimal(amount);
            // The currency follows the source account, so the amount is read in that account's
            // currency.
            t.currency = bank().accounts.get(from).currency;
            t.narrative = narrative;
            // create comes first and execute books what it returned. This skips the code step the
            // app itself goes through.
            bank().execute(bank().create(t));
        }
    }

    /** Books an authorized outgoing bank transfer (the seed's outgoing fee) to a person's IBAN. */
    public static void outgoing(long from, String amount, String firstName, String lastName, String iban, String narrative) {
        synchronized (bank()) {
            Bank.Transfer t = new Bank.Transfer();
            t.type = "outgoing";
            t.sourceAccountId = from;
            t.amount = new BigDecimal(amount);
            t.currency = bank().accounts.get(from).currency;
            t.narrative = narrative;
            t.beneficiary = new com.google.gson.JsonObject();
            t.beneficiary.addProperty("first_name", firstName);
            t.beneficiary.addProperty("last_name", lastName);
            t.beneficiaryAccount = new com.google.gson.JsonObject();
            t.beneficiaryAccount.addProperty("iban", iban);
            // Booked the same way as transfer, with the beneficiary and its IBAN given as JSON
            // fields.
            bank().execute(bank().create(t));
        }
    }

    /** Sets what the profile reports for one identity-verification provider (ixsafen, ondato, ariadnext). */
    public static void verification(String provider, boolean available, String result) {
        synchronized (bank()) {
            // computeIfAbsent adds a provider the seed does not hold instead of failing on it.
            Bank.Verification v = bank().customer.profile.verification.computeIfAbsent(provider, k -> new Bank.Verification());
            v.available = available;
            v.result = result;
        }
    }
}
