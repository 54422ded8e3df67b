package bank;

import java.math.BigDecimal;
import java.time.Instant;

/** Card ledger entries dated as a test needs (the bank itself only posts at "now"), and the registered 2FA key. */
public final class BankState {

    private BankState() {
    }

    public static void addCardEntry(long cardId, Instant time, String amount, String narrative) {
        Bank b = BankProbe.bank();
        synchronized (b) {
            Bank.CardEntry e = new Bank.CardEntry();
            // The id is 9000 plus the ledger's current length, e.g. 9003 when three entries exist,
            // and the reference repeats it as REF9003.
            e.id = b.cardLedger.size() + 9000;
            e.cardId = cardId;
            e.time = time;
            e.amount = new BigDecimal(amount);
            e.narrative = narrative;
            e.reference = "REF" + e.id;
            // Appended without sorting, so the entry's place in this list follows the call order,
            // not its time.
            b.cardLedger.add(e);
        }
    }

    /** Whether the bank holds a device key for app-based 2FA. */
    public static boolean appKeyRegistered() {
        synchronized (BankProbe.bank()) {
            // True once a key is stored, e.g. by BankProbe.enableAppChannel.
            return BankProbe.bank().appKey != null;
        }
    }

    public static String ecommerceState(long cardId) {
        synchronized (BankProbe.bank()) {
            return BankProbe.bank().cards.get(cardId).ecommerceState;
        }
    }

    public static boolean cardActivated(long cardId) {
        synchronized (BankProbe.bank()) {
            return BankProbe.bank().cards.get(cardId).activated;
        }
    }
}
