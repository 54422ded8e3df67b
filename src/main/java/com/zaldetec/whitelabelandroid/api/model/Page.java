/*
 * Holds the same three paging keys as Meta but in long fields, so counts above Integer.MAX_VALUE
 * still parse. An absent key leaves 0, and the class does not override toString.
 */
package com.zaldetec.whitelabelandroid.api.model;

import com.google.gson.annotations.SerializedName;

public class Page {
    @SerializedName("records")
    private long records;
    @SerializedName("total_records")
    private long totalRecords;
    @SerializedName("page")
    private long page;

    public long getPage() {
        return page;
    }

    public long getRecords() {
        return records;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public void setRecords(long records) {
        this.records = records;
    }

    public void setTotalRecords(long totalRecords) {
        this.totalRecords = totalRecords;
    }
}
