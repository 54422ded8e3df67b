package com.zaldetec.whitelabelandroid.data.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A country of the dictionary; the spinners show it through toString, which gives the name.
 */
public class Country {

    /**
     * Boxed, so it is null when the entry has no id.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    /**
     * ISO 3166 alpha-2 code, compared with the country code of an IBAN.
     */
    @SerializedName("abbreviation")
    private String abbreviation;

    /**
     * A missing key leaves this false.
     */
    @SerializedName("allowPayment")
    private boolean allowPayment;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setAllowPayment(boolean allowPayment) {
        this.allowPayment = allowPayment;
    }

    @Override
    public String toString() {
        // The spinners show this value, so setName changes the visible label.
        return name;
    }
}
