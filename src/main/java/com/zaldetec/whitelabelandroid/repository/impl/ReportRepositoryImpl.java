/*
 * Downloads generated reports and lists the reports that can be requested. downloadReport reads
 * the file name from the response header and hands back the unread body stream, paired with that
 * name. getReports unwraps the report list from the properties endpoint.
 */
package com.zaldetec.whitelabelandroid.repository.impl;

import android.util.Pair;

import com.zaldetec.whitelabelandroid.api.model.response.ReportPropertiesResponse;
import com.zaldetec.whitelabelandroid.data.pojo.reports.payload.ReportPayload;
import com.zaldetec.whitelabelandroid.data.pojo.reports.response.Report;
import com.zaldetec.whitelabelandroid.network.BankApiService;
import com.zaldetec.whitelabelandroid.domain.repository.ReportRepository;

import io.reactivex.Single;

import java.util.List;

import okio.BufferedSource;

public class ReportRepositoryImpl implements ReportRepository {

    private final BankApiService api;

    public ReportRepositoryImpl(
            BankApiService api
    ) {
        this.api = api;
    }

    @Override
    public Single<Pair<String, BufferedSource>> downloadReport(ReportPayload properties) {
        return api.downloadReport(properties)
                .map(response -> {
                    // Expects a header of the form attachment; filename="name" and keeps only the
                    // quoted part; for example, attachment; filename="r.pdf" leaves "r.pdf"
                    // including the quotes.
                    String contentDisposition = response.headers().get("Content-Disposition")
                            .replace("attachment; filename=", "");
                    // the file name comes wrapped in quotes
                    String filename = contentDisposition.substring(1, contentDisposition.length() - 1);
                    // The body source is returned unread, so the caller must consume it.
                    return new Pair<>(filename, response.body().source());
                })
                // Waits for completion: firstOrError would dispose the call and so cancel it
                // while the streamed body is still unread.
                .singleOrError();
    }

    @Override
    public Single<List<Report>> getReports() {
        // Takes only the first emission; an empty stream fails with NoSuchElementException.
        return api.getReportProperties()
                .map(ReportPropertiesResponse::getReportProperties)
                .firstOrError();
    }
}
