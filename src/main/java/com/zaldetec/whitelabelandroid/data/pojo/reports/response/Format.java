package com.zaldetec.whitelabelandroid.data.pojo.reports.response;

import com.google.gson.annotations.SerializedName;

/**
 * A file format of a report; sent back as it came in the download payload.
 */
public class Format {

    @SerializedName("name")
    private String name;

    /**
     * A missing key leaves this false, so the format counts as unavailable.
     */
    @SerializedName("available")
    private boolean available;

    public String getName() {
        return name;
    }

    public boolean isAvailable() {
        return available;
    }
}
