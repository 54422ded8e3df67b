/*
 * Top-level body of an external transfer. It nests four parts under their own keys:
 * transfer_details, beneficiary_details, beneficiary_account and sender_account. Gson serializes
 * each part recursively through that part's own SerializedName keys, so the JSON is an object of
 * objects. The parts are held by reference, so changes made to them after setting but before
 * serialization are sent. A part left null is omitted under Gson's default settings.
 */
package com.zaldetec.whitelabelandroid.api.model.request.transfer.external;

import com.google.gson.annotations.SerializedName;

public class ExternalTransferRequest {

    public BeneficiaryAccount getBeneficiaryAccount() {
        return beneficiaryAccount;
    }

    public BeneficiaryDetails getBeneficiaryDetails() {
        return beneficiaryDetails;
    }

    public SenderAccount getSenderAccount() {
        return senderAccount;
    }

    public TransferDetails getTransferDetails() {
        return transferDetails;
    }

    public ExternalTransferRequest setBeneficiaryAccount(BeneficiaryAccount beneficiaryAccount) {
        this.beneficiaryAccount = beneficiaryAccount;
        return this;
    }

    public ExternalTransferRequest setBeneficiaryDetails(BeneficiaryDetails beneficiaryDetails) {
        this.beneficiaryDetails = beneficiaryDetails;
        return this;
    }

    public ExternalTransferRequest setSenderAccount(SenderAccount senderAccount) {
        this.senderAccount = senderAccount;
        return this;
    }

    public ExternalTransferRequest setTransferDetails(TransferDetails transferDetails) {
        this.transferDetails = transferDetails;
        return this;
    }

    @Override
    public String toString() {
        // Logged under the label ExternalPaymentRequest; each nested part prints through its own
        // toString, so one call renders the whole tree.
        return "ExternalPaymentRequest{" +
                "transfer_details = '" + transferDetails + '\'' +
                ",beneficiary_details = '" + beneficiaryDetails + '\'' +
                ",beneficiary_account = '" + beneficiaryAccount + '\'' +
                ",sender_account = '" + senderAccount + '\'' +
                "}";
    }

    @SerializedName("transfer_details")
    private TransferDetails transferDetails;

    @SerializedName("beneficiary_details")
    private BeneficiaryDetails beneficiaryDetails;

    @SerializedName("beneficiary_account")
    private BeneficiaryAccount beneficiaryAccount;

    @SerializedName("sender_account")
    private SenderAccount senderAccount;
}
