/*
 * Holds a list of Card objects from the cards key together with a Meta from meta, filled by Gson
 * through the fields and editable through plain setters.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.api.model.Meta;
import com.zaldetec.whitelabelandroid.data.pojo.Card;

import java.util.List;

public class CardsResponse {

    @SerializedName("cards")
    private List<Card> cards;

    @SerializedName("meta")
    private Meta meta;

    public List<Card> getCards() {
        return cards;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        // A null list or Meta prints as the text null, because string concatenation converts null
        // instead of calling toString on it.
        return "CardsResponse{" +
                "cards = '" + cards + '\'' +
                ",meta = '" + meta + '\'' +
                "}";
    }
}
