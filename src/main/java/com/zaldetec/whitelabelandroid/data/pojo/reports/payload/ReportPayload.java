/*
 * Builds a report request body from a Report: the report's type string plus Parameters made from
 * the chosen format, the report's period type and the given periods.
 */
package com.zaldetec.whitelabelandroid.data.pojo.reports.payload;

import com.zaldetec.whitelabelandroid.data.pojo.reports.response.Format;
import com.zaldetec.whitelabelandroid.data.pojo.reports.response.PeriodType;
import com.zaldetec.whitelabelandroid.data.pojo.reports.response.Report;

public class ReportPayload {
    private String type;
    private Parameters parameters;

    /**
     * report and its getProperties() result must be non-null, since both are dereferenced here;
     * periods are passed on unchanged, and Parameters decides whether they become one string or a
     * list.
     */
    public ReportPayload(Report report, Format format, String... periods) {
        this.type = report.getType();
        PeriodType periodType = report.getProperties().getPeriodType();
        this.parameters = new Parameters(
                format,
                periodType,
                periods
        );
    }

    public Parameters getParameters() {
        return parameters;
    }

    public String getType() {
        return type;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public void setType(String type) {
        this.type = type;
    }
}
