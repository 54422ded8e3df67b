/*
 * Gson-mapped paging metadata that reads the JSON keys records, total_records and page into int
 * fields. A key that is absent leaves its field at 0.
 */
package com.zaldetec.whitelabelandroid.api.model;

import com.google.gson.annotations.SerializedName;

public class Meta {
    @SerializedName("records")
    private int records;

    @SerializedName("total_records")
    private int totalRecords;

    @SerializedName("page")
    private int page;

    public int getPage() {
        return page;
    }

    public int getRecords() {
        return records;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key rather than the Java field name and wraps it in
        // quotes, for example records = '20'.
        return "Meta{" +
                "records = '" + records + '\'' +
                ",total_records = '" + totalRecords + '\'' +
                ",page = '" + page + '\'' +
                "}";
    }
}
