/*
 * Report properties read from a response: the allowed formats, the period kind and the list of
 * required inputs. The class has only getters and setters, and each field stays null until its
 * setter runs.
 */
package com.zaldetec.whitelabelandroid.data.pojo.reports.response;

import java.util.List;

public class Properties
{
	private List<Format>   formats;
	private PeriodType     periodType;
	private List<ReportRequired> required;


	public List<Format> getFormats() {
		return formats;
	}

	public PeriodType getPeriodType() {
		return periodType;
	}

	public List<ReportRequired> getRequired() {
		return required;
	}

	public void setFormats(List<Format> formats) {
		this.formats = formats;
	}

	public void setPeriodType(PeriodType periodType) {
		this.periodType = periodType;
	}

	public void setRequired(List<ReportRequired> required) {
		this.required = required;
	}
}
