package com.zaldetec.whitelabelandroid.data.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A currency of the dictionary; the name is its code, e.g. "EUR".
 */
public class Currency {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // This is the spinner label, and it is null when no name came in.
        return name;
    }
}
