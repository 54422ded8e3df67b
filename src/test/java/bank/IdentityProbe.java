package bank;

/** The customer's identity checks and chat restore id on the running bank stand-in, as the profile reports them. */
public final class IdentityProbe {

    private IdentityProbe() {
    }

    /** Puts a provider's check in the given state, as the bank would hold it before the app opens. */
    public static void setVerification(String provider, boolean available, String result, String applicant) {
        synchronized (BankProbe.bank()) {
            // Unlike BankProbe.verification this also sets the applicant. An unknown provider is
            // created rather than refused.
            Bank.Verification v = BankProbe.bank().customer.profile.verification.computeIfAbsent(provider, k -> new Bank.Verification());
            v.available = available;
            v.result = result;
            v.applicant = applicant;
        }
    }

    public static String result(String provider) {
        synchronized (BankProbe.bank()) {
            // There is no computeIfAbsent here, so a provider the profile does not hold fails with
            // a NullPointerException.
            return BankProbe.bank().customer.profile.verification.get(provider).result;
        }
    }

    public static String applicant(String provider) {
        synchronized (BankProbe.bank()) {
            return BankProbe.bank().customer.profile.verification.get(provider).applicant;
        }
    }

    public static String restoreId() {
        synchronized (BankProbe.bank()) {
            return BankProbe.bank().customer.profile.restoreId;
        }
    }
}
