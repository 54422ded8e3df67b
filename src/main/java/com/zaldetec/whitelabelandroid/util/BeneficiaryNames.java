package com.zaldetec.whitelabelandroid.util;

import com.zaldetec.whitelabelandroid.data.pojo.Beneficiary;

/**
 * Texts that name a beneficiary in lists and on the payment screens.
 */
public final class BeneficiaryNames {

    private BeneficiaryNames() {
    }

    /**
     * The company name for a company, otherwise "first last".
     */
    public static String getDisplayName(Beneficiary beneficiary) {
        // Unlike getAccountIdentifier, a null beneficiary throws a NullPointerException here.
        if (beneficiary.getType() == Beneficiary.TYPE_COMPANY) {
            return beneficiary.getCompany();
        }
        // A null part prints as "null", e.g. first "Ana" and no last name gives "Ana null".
        return String.format("%s %s", beneficiary.getFirstName(), beneficiary.getLastName());
    }

    /**
     * The IBAN when the beneficiary is paid by IBAN, otherwise the account number; null while no
     * beneficiary is chosen (the external payment screen asks for its reference before that).
     */
    public static String getAccountIdentifier(Beneficiary beneficiary) {
        // Every account type other than IBAN falls back to the account number.
        return beneficiary == null ? null : beneficiary.getAccountType() == Beneficiary.ACCOUNT_TYPE_IBAN
                ? beneficiary.getAccountIban()
                : beneficiary.getAccountNumber();
    }
}
