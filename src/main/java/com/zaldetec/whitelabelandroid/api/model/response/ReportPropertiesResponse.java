/*
 * Maps a JSON page of reports: the records array becomes a list of Report and meta becomes a Meta
 * object. The field name reportProperties differs from its key, so renaming the field leaves
 * parsing unchanged while editing the annotation breaks it.
 */
package com.zaldetec.whitelabelandroid.api.model.response;

import com.google.gson.annotations.SerializedName;
import com.zaldetec.whitelabelandroid.api.model.Meta;
import com.zaldetec.whitelabelandroid.data.pojo.reports.response.Report;

import java.util.List;

public class ReportPropertiesResponse {

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("records")
    private List<Report> reportProperties;

    public Meta getMeta() {
        return meta;
    }

    public List<Report> getReportProperties() {
        return reportProperties;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setReportProperties(List<Report> reportProperties) {
        this.reportProperties = reportProperties;
    }
}
