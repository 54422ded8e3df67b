package com.zaldetec.whitelabelandroid.data.pojo.reports.payload;

import com.zaldetec.whitelabelandroid.data.pojo.reports.response.Format;
import com.zaldetec.whitelabelandroid.data.pojo.reports.response.PeriodType;

import java.util.Arrays;
import java.util.List;

public class Parameters {
    private Format fileFormat;
    private Object period;
    private String periodType;

    /**
     * periodType stays null when type is null and is otherwise the enum constant's name. period
     * takes its shape from the count: null when periods is null, the lone String for one value,
     * and a List otherwise. For example, ("a") gives "a", ("a", "b") gives [a, b], and a call with
     * no periods gives an empty list.
     */
    public Parameters(Format fileFormat, PeriodType type, String... periods) {
        this.fileFormat = fileFormat;
        if (type != null) this.periodType = type.name();
        if (periods == null) {
            this.period = null;
        } else {
            if(periods.length == 1) this.period = periods[0];
            else this.period = Arrays.asList(periods);
        }
    }

    public Format getFileFormat() {
        return fileFormat;
    }

    public Object getPeriod() {
        return period;
    }

    public String getPeriodType() {
        return periodType;
    }

    public void setFileFormat(Format fileFormat) {
        this.fileFormat = fileFormat;
    }

    /**
     * Accepts only a List, so a period stored as a single String can only come from the
     * constructor.
     */
    public void setPeriod(List<String> period) {
        this.period = period;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }
}
