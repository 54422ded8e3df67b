/*
 * Carries one integer, dataRangeLimit, which Gson reads from JSON under either of two key
 * spellings.
 */
package com.zaldetec.whitelabelandroid.data.pojo;

import com.google.gson.annotations.SerializedName;

public class ConfigurationOption {

    /**
     * Gson reads "dataRangeLimit" or "data_range_limit" and writes "dataRangeLimit"; a missing key
     * leaves the int at 0.
     */
    @SerializedName(value = "dataRangeLimit",
                    alternate = {"data_range_limit"})
    private int dataRangeLimit;

    public int getDataRangeLimit() {
        return dataRangeLimit;
    }

    public void setDataRangeLimit(int dataRangeLimit) {
        this.dataRangeLimit = dataRangeLimit;
    }

    @Override
    public String toString() {
        return "ConfigurationOption{" +
                "dataRangeLimit = '" + dataRangeLimit + '\'' +
                '}';
    }
}
