/*
 * Pairs an Errors object of lookup flags with a RecipientAccount, read from the errors and account
 * keys. Either field is null when its key is absent, so callers check both before use.
 */
package com.zaldetec.whitelabelandroid.api.model.response.transfers.internal;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.data.pojo.RecipientAccount;

public class AccountIdentificationResponse {

    @SerializedName( value = "errors" )
    private Errors errors;

    /**
     * The field name differs from its JSON key, account; keep the annotation when renaming.
     */
    @SerializedName( value = "account"  )
    private RecipientAccount recipientAccount;


    public Errors getErrors() {
        return errors;
    }

    public RecipientAccount getRecipientAccount() {
        return recipientAccount;
    }

    public AccountIdentificationResponse setErrors(Errors errors) {
        this.errors = errors;

        return this;
    }

    public AccountIdentificationResponse setRecipientAccount(RecipientAccount recipientAccount) {
        this.recipientAccount = recipientAccount;

        return this;
    }

}
