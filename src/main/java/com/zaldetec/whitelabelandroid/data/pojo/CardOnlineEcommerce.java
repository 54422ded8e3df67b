/*
 * Carries a card's online-purchase state, ENABLE or DISABLE, read from the JSON key state, plus an
 * expire time kept as an unparsed string.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import com.google.gson.annotations.SerializedName;

public class CardOnlineEcommerce {

    public enum CardOnlineEcommerceType {
        @SerializedName("ENABLE")
        ENABLE,
        @SerializedName("DISABLE")
        DISABLE
    }

    @SerializedName("state")
    private CardOnlineEcommerceType type;
    /**
     * expireTime has no annotation, so its JSON key follows the field name under the naming policy
     * in use.
     */
    private String expireTime;

    public CardOnlineEcommerce() {
    }

    public CardOnlineEcommerce(CardOnlineEcommerceType type) {
        this.type = type;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public CardOnlineEcommerceType getType() {
        return type;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setType(CardOnlineEcommerceType type) {
        this.type = type;
    }


}
