/*
 * Declares report access: listing available reports and downloading one described by a
 * ReportPayload.
 */
package com.zaldetec.whitelabelandroid.domain.repository;

import android.util.Pair;

import com.zaldetec.whitelabelandroid.data.pojo.reports.payload.ReportPayload;
import com.zaldetec.whitelabelandroid.data.pojo.reports.response.Report;

import io.reactivex.Single;

import okio.BufferedSource;

import java.util.List;

public interface ReportRepository {

    Single<List<Report>> getReports();

    /**
     * The Pair couples a String with an okio BufferedSource; a BufferedSource is Closeable, so
     * whoever consumes it is left to close it.
     */
    Single<Pair<String, BufferedSource>> downloadReport(ReportPayload payload);
}
