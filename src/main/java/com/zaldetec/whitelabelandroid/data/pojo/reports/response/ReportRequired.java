/*
 * Required report inputs: Gson reads the JSON string period as PERIOD.
 */
package com.zaldetec.whitelabelandroid.data.pojo.reports.response;

import com.google.gson.annotations.SerializedName;

public enum ReportRequired {
  @SerializedName("period")    PERIOD
}
