/*
 * Receives one page of card transfers: the JSON records array becomes a CardTransfer list, and
 * meta is kept beside it as a Meta object.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.api.model.Meta;
import com.zaldetec.whitelabelandroid.data.pojo.CardTransfer;

import java.util.List;

public class CardTransfersResponse {

    @SerializedName("records")
    private List<CardTransfer> cardTransfers;

    @SerializedName("meta")
    private Meta meta;

    public List<CardTransfer> getCardTransfers() {
        return cardTransfers;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setCardTransfers(List<CardTransfer> cardTransfers) {
        this.cardTransfers = cardTransfers;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        // Prints the list under the label transfers rather than records, and relies on each
        // CardTransfer's own toString for the item text.
        return "CardTransfersResponse{" +
                "meta = '" + meta + '\'' +
                ",transfers = '" + cardTransfers + '\'' +
                "}";
    }
}
