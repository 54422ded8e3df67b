/*
 * Loads the report list and downloads single reports for an attached view, when
 * ReportsActivity.canLoadReports allows it. Each request subscribes on the io scheduler and
 * delivers on the main thread. RxCallbacks.singleWithError passes each result or error to the
 * matching view callback, and each observer is handed to addDisposable.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.reports;

import android.util.Pair;

import com.zaldetec.whitelabelandroid.data.repository.ReportInteractor;
import com.zaldetec.whitelabelandroid.data.pojo.reports.payload.ReportPayload;
import com.zaldetec.whitelabelandroid.data.pojo.reports.response.Report;
import com.zaldetec.whitelabelandroid.presenter.MvpView;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.view.base.BasePresenter2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okio.BufferedSource;

public class ReportsPresenter extends BasePresenter2<ReportsPresenter.ReportsView> {

    private final ReportInteractor reportInteractor;

    public ReportsPresenter(ReportInteractor reportInteractor) {
        this.reportInteractor = reportInteractor;
    }

    @Override
    public void attachView(ReportsView view) {
        super.attachView(view);

        // The check is a static call on ReportsActivity; when it fails, no request is made and the
        // view only gets showReportsUnavailable.
        if (ReportsActivity.canLoadReports()) {
            view.showReportsContent();
            runPendingActions();
        } else {
            view.showReportsUnavailable();
        }
    }

    /**
     * The method references bind the current view when the observer is built, so this needs an
     * attached view; calling it again starts a new fetch with its own observer.
     */
    void runPendingActions() {
        Single<List<Report>> singleReports = reportInteractor.getReports()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        ViewErrorDisposableObserver o = RxCallbacks.singleWithError(this, view, view::showReports, view::onReportsError);
        singleReports.subscribe(o);
        addDisposable(o);
    }

    /**
     * The result is a pair of a String and a BufferedSource, handed to onReportDownloaded;
     * failures go to onReportDownloadError.
     */
    public void downloadReport(ReportPayload payload) {
        Single<Pair<String, BufferedSource>> singleReports = reportInteractor.downloadReport(payload)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        ViewErrorDisposableObserver o = RxCallbacks.singleWithError(this, view, view::onReportDownloaded, view::onReportDownloadError);
        singleReports.subscribe(o);
        addDisposable(o);
    }


    interface ReportsView extends MvpView {

        void showReportsContent();

        void showReportsUnavailable();

        void onReportsError(Throwable throwable);

        void showReports(List<Report> reports);

        void onReportDownloadError(Throwable throwable);

        void onReportDownloaded(Pair<String, BufferedSource> pair);
    }
}
