/*
 * Forwards report listing and report download to the report repository without changing the
 * results or adding a scheduler.
 */
package com.zaldetec.whitelabelandroid.data.repository;

import android.util.Pair;

import com.zaldetec.whitelabelandroid.data.pojo.reports.payload.ReportPayload;
import com.zaldetec.whitelabelandroid.data.pojo.reports.response.Report;
import com.zaldetec.whitelabelandroid.domain.repository.ReportRepository;

import io.reactivex.Single;

import java.util.List;

import okio.BufferedSource;

public class ReportInteractor {
    private final ReportRepository reportRepository;

    public ReportInteractor(ReportRepository reportRepository) {
        this.reportRepository = reportRepository;
    }

    /**
     * The list comes straight from the repository; thread choice is left to the repository or the
     * subscriber.
     */
    public Single<List<Report>> getReports() {
        return reportRepository.getReports();
    }

    /**
     * The pair comes straight from the repository, and the BufferedSource element is passed on unchanged.
     */
    public Single<Pair<String, BufferedSource>> downloadReport(ReportPayload payload) {
        return reportRepository.downloadReport(payload);
    }

}
