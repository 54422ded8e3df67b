package com.zaldetec.whitelabelandroid.data.pojo.reports.response;

import com.google.gson.annotations.SerializedName;

/**
 * One report the bank can generate: its type key, display name and options.
 */
public class Report {

    /**
     * type is the key the report is addressed by; name is only for display.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    /**
     * Null when the report has no properties object.
     */
    @SerializedName("properties")
    private Properties properties;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Properties getProperties() {
        return properties;
    }
}
