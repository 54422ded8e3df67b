/*
 * Report period kinds that Gson reads from the JSON strings MONTH, DATE_RANGE and YEAR.
 */
package com.zaldetec.whitelabelandroid.data.pojo.reports.response;

import com.google.gson.annotations.SerializedName;

public enum PeriodType {
  @SerializedName("MONTH")              MONTH,
  @SerializedName("DATE_RANGE")         DATE_RANGE,
  @SerializedName("YEAR")               YEAR
}
