/*
 * Drives a report-download form: picking a report applies its period type and formats, and each
 * date, month or year choice re-runs isFormValid to enable the generate button. Generate builds a
 * ReportPayload and passes it to the presenter. A downloaded file is held in pendingFile until the
 * user picks a destination through a create-document intent, and onActivityResult writes the bytes
 * there. ReportsGeneratedFragment shows success or failure and calls back through
 * ReportActionListener. showReportsContent must run before showReports, since it sets currentYear,
 * fromCalendar and minCalendar, which populateYears, the spinner listeners and the dialogs read.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.reports;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.creageek.segmentedbutton.SegmentedButton;
import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.reports.payload.ReportPayload;
import com.zaldetec.whitelabelandroid.data.pojo.reports.response.Format;
import com.zaldetec.whitelabelandroid.data.pojo.reports.response.PeriodType;
import com.zaldetec.whitelabelandroid.data.pojo.reports.response.Report;
import com.zaldetec.whitelabelandroid.data.pojo.reports.response.ReportRequired;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.scope.ScopeLevel;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.util.ActivityNavigator;
import com.zaldetec.whitelabelandroid.util.FileUtils;
import com.zaldetec.whitelabelandroid.util.ListTransforms;
import com.zaldetec.whitelabelandroid.util.ViewUtils;
import com.zaldetec.whitelabelandroid.view.base.AbsToolbarActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.reports.listener.ReportActionListener;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import okio.BufferedSource;

@ScopeLevel(R.menu.reports_menu)
@ScopeVersion(R.layout.activity_reports)
@PresenterBinding(ReportsPresenter.class)
public class ReportsActivity extends AbsToolbarActivity<ReportsPresenter> implements ReportsPresenter.ReportsView, ReportActionListener {

    @BindView(R.id.sReportType)
    Spinner mSReportType;
    @BindView(R.id.tvTypeLabel)
    TextView mTvTypeLabel;
    @BindView(R.id.tvDateFromLabel)
    TextView mTvDateFromLabel;
    @BindView(R.id.etDateFrom)
    EditText mEtDateFrom;
    @BindView(R.id.clContainerFrom)
    ConstraintLayout clContainerFrom;
    @BindView(R.id.tvDateToLabel)
    TextView mTvDateToLabel;
    @BindView(R.id.etDateTo)
    EditText mEtDateTo;
    @BindView(R.id.bGenerate)
    TextView mBGenerate;
    @BindView(R.id.clContainer)
    ConstraintLayout mClContainer;
    @BindView(R.id.clDetailsContainer)
    ConstraintLayout mClDetailsContainer;
    @BindView(R.id.pbLoading)
    ProgressBar mPbLoading;
    @BindView(R.id.sFormat)
    SegmentedButton mSFormat;
    @BindView(R.id.tvFormat)
    TextView tvFormat;
    @BindView(R.id.flGenerated)
    FrameLayout mFlGenerated;
    @BindView(R.id.sMonth)
    Spinner mSMonth;
    @BindView(R.id.sYear)
    Spinner mSYear;
    @BindView(R.id.clDateContainer)
    ConstraintLayout mClDateContainer;
    @BindView(R.id.srlReportsLayout)
    SwipeRefreshLayout srlReportsLayout;
    @BindView(R.id.vsDisabled)
    ViewStub mVsDisabled;

    private DatePickerDialog fromDialog;
    private DatePickerDialog toDialog;
    /**
     * Created in createFromDialog; for MONTH and YEAR reports the spinners also write the chosen
     * month and year here.
     */
    private GregorianCalendar fromCalendar;
    private GregorianCalendar toCalendar;
    /**
     * Earliest selectable date for both dialogs, so initMinDate must run before either dialog is
     * created.
     */
    private GregorianCalendar minCalendar;
    /**
     * first is passed to FileUtils.createDocumentIntent and second supplies the bytes written in
     * onActivityResult; set on download, cleared by resetGeneration.
     */
    private Pair<String, BufferedSource> pendingFile;
    private String[] monthNames;
    private String[] yearNames;
    /**
     * Report spinner index n maps to entry n - 1 here, because spinner index 0 is a placeholder.
     */
    private List<Report> reportList;
    private Report selectedReport;
    /**
     * Guards the details fade-in so it runs only on the first real report selection.
     */
    private boolean detailsVisible = false;
    /**
     * Example: 5 March 2024 shows as "5 Mar 2024".
     */
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("d MMM y", Locale.US);
    /**
     * Example: 5 March 2024 is sent as "05-03-2024".
     */
    private final SimpleDateFormat apiDateFormat = new SimpleDateFormat("dd-MM-y", Locale.US);
    /**
     * Stays -1 until createFromDialog reads the current year.
     */
    private int currentYear = -1;

    private void showGeneratedFragment(boolean isFailed) {
        ReportsGeneratedFragment.show(this, isFailed);
    }

    /**
     * Returns to the form: drops the held file, shows the form instead of the progress bar, and
     * clears the result fragment's views from flGenerated.
     */
    private void resetGeneration() {
        pendingFile = null;
        setLoading(true);
        mFlGenerated.removeAllViews();
    }

    /**
     * With currentYear 2024 the year array has 6 slots: the placeholder, then "2024" down to
     * "2020", matching the 2020 lower bound from initMinDate.
     */
    private void populateYears() {
        monthNames = getResources().getStringArray(R.array.months);
        // Index 0 holds the placeholder label, the rest count down from the current year
        yearNames = new String[currentYear - 2018];
        yearNames[0] = getString(R.string.year);
        for (int i = 1; i < yearNames.length; i++) {
            yearNames[i] = String.valueOf(currentYear - i + 1);
        }
    }

    /**
     * With several formats, matches the checked radio button's label against each format name;
     * returns null when no button is checked or no name matches. With one format it returns that
     * one without reading the buttons.
     */
    private Format getSelectedFormat() {
        final List<Format> formats = selectedReport.getProperties().getFormats();
        if (formats.size() > 1) {
            final RadioButton checkedButton = (RadioButton) findViewById(mSFormat.getCheckedRadioButtonId());
            if (checkedButton == null) {
                return null;
            }
            final String formatName = checkedButton.getText().toString();
            for (Format format : formats) {
                if (format.getName().equals(formatName)) {
                    return format;
                }
            }
        } else {
            return formats.get(0);
        }
        return null;
    }

    private List<ReportRequired> getRequiredFields() {
        return selectedReport.getProperties().getRequired();
    }

    /**
     * Hides the details panel and type label and stops the refresh spinner, so the next real
     * report pick fades details in again.
     */
    private void resetDetails() {
        detailsVisible = false;
        srlReportsLayout.setRefreshing(false);
        mClDetailsContainer.setVisibility(View.GONE);
        mTvTypeLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * Also records currentYear, which populateYears and the year spinner use to map indexes to
     * years.
     */
    private DatePickerDialog createFromDialog() {

        fromCalendar = new GregorianCalendar();
        currentYear = fromCalendar.get(Calendar.YEAR);

        final DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            fromCalendar.set(year, monthOfYear, dayOfMonth);
            ViewUtils.fadeInDefault(mTvDateFromLabel);
            mEtDateFrom.setText(displayDateFormat.format(fromCalendar.getTimeInMillis()));
            setGenerateEnabled(isFormValid());
        };
        final DatePickerDialog dialog =
                new DatePickerDialog(this, R.style.DialogTheme, dateSetListener, fromCalendar.get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH), fromCalendar.get(Calendar.DAY_OF_MONTH));
        // Limits picking to between minCalendar and the moment the dialog is built, so no future
        // date can be chosen.
        dialog.getDatePicker().setMaxDate(fromCalendar.getTime().getTime());
        dialog.getDatePicker().setMinDate(minCalendar.getTime().getTime());
        return dialog;
    }

    /**
     * Same bounds and behaviour as the from dialog, but writes into toCalendar and the to field.
     */
    private DatePickerDialog createToDialog() {

        toCalendar = new GregorianCalendar();

        final DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            toCalendar.set(year, monthOfYear, dayOfMonth);
            ViewUtils.fadeInDefault(mTvDateToLabel);
            mEtDateTo.setText(displayDateFormat.format(toCalendar.getTimeInMillis()));
            setGenerateEnabled(isFormValid());
        };
        final DatePickerDialog dialog =
                new DatePickerDialog(this, R.style.DialogTheme, dateSetListener, toCalendar.get(Calendar.YEAR), toCalendar.get(Calendar.MONTH), toCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(toCalendar.getTime().getTime());
        dialog.getDatePicker().setMinDate(minCalendar.getTime().getTime());
        return dialog;
    }

    /**
     * The period array is null when the report needs no period, and the format may be null when no
     * format button matches.
     */
    private ReportPayload buildPayload() {
        return new ReportPayload(selectedReport, getSelectedFormat(), buildPeriodDates());
    }

    private String[] buildPeriodDates() {
        if (getRequiredFields() != null && getRequiredFields().contains(ReportRequired.PERIOD)) {
            final String fromApiDate = apiDateFormat.format(fromCalendar.getTimeInMillis());
            final String toApiDate = apiDateFormat.format(toCalendar.getTimeInMillis());
            final boolean isRange = selectedReport.getProperties().getPeriodType() == PeriodType.DATE_RANGE;
            // Non-range reports send only the from date; a YEAR report with 2024 picked sends
            // "01-01-2024", and a MONTH report with March and 2024 sends "01-03-2024".
            return !isRange ? new String[]{fromApiDate} : new String[]{fromApiDate, toApiDate};
        }
        return null;
    }

    /**
     * Gives 1 January 2020, keeping the current time of day.
     */
    private void initMinDate() {
        minCalendar = new GregorianCalendar();
        minCalendar.set(GregorianCalendar.YEAR, 2020);
        minCalendar.set(GregorianCalendar.DAY_OF_MONTH, 1);
        minCalendar.set(GregorianCalendar.MONTH, 0);
    }

    /**
     * Rebuilds the segmented control from the formats marked available each time a report is
     * picked.
     */
    private void setupFormats() {
        mSFormat.removeAllViews();
        final List<Format> supportedFormats = ListTransforms.filter(selectedReport.getProperties().getFormats(), Format::isAvailable);
        final List<String> formatNames = ListTransforms.map(supportedFormats, format -> format.getName());

        // With no available format the control stays empty and tvFormat keeps its current
        // visibility.
        if (supportedFormats.size() == 0) {
            return;
        }

        tvFormat.setVisibility(View.GONE);
        mSFormat.setVisibility(View.VISIBLE);
        mSFormat.initWithItems(button -> formatNames);

        final RadioButton child = (RadioButton) mSFormat.getChildAt(0);
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSFormat.getLayoutParams();
        // A single format is shown dimmed and disabled at weight 1 since there is no choice;
        // several formats get weight 7 and full opacity.
        if (supportedFormats.size() == 1) {
            params.weight = 1f;
            mSFormat.setAlpha(0.4f);
            child.setEnabled(false);
        } else {
            params.weight = 7f;
            mSFormat.setAlpha(1.0f);
        }
        mSFormat.setLayoutParams(params);
        // Checking the first button ensures getSelectedFormat finds a checked button when several
        // formats exist.
        child.setChecked(true);
    }

    private void setupSpinners() {
        // Index 0 of every spinner is a placeholder entry
        ViewUtils.addSpinnerSelectionListener(mSReportType, index -> {
            final boolean isPlaceholderSelected = index == 0;
            if (!detailsVisible && !isPlaceholderSelected) {
                detailsVisible = true;
                ViewUtils.fadeInDefault(mClDetailsContainer);
            }
            if (!isPlaceholderSelected) {
                // Example: spinner index 3 selects reportList entry 2.
                selectedReport = reportList.get(index - 1);
                applyPeriodType(selectedReport.getProperties().getPeriodType());
                setupFormats();
                setGenerateEnabled(isFormValid());
            }

            mTvTypeLabel.setVisibility(isPlaceholderSelected ? View.INVISIBLE : View.VISIBLE);
            // The larger top padding leaves room for the type label shown above a real selection.
            ViewUtils.setTopPaddingFromResource(mSReportType, isPlaceholderSelected ? R.dimen.margin_8 : R.dimen.margin_18);
        });

        ViewUtils.addSpinnerSelectionListener(mSMonth, index -> {
            if (index != 0) {
                // Spinner index 3 sets Calendar.MONTH 2 (March), since months are zero-based and
                // index 0 is the placeholder.
                fromCalendar.set(Calendar.MONTH, index - 1);
                ViewUtils.fadeInDefault(mTvDateFromLabel);
                mEtDateFrom.setText(monthNames[index]);
                setGenerateEnabled(isFormValid());
            }
        });
        ViewUtils.addSpinnerSelectionListener(mSYear, index -> {
            if (index != 0) {
                // Index 1 gives currentYear, index 2 the year before; the day is reset to 1 so the
                // sent date is the first of the period.
                fromCalendar.set(Calendar.YEAR, currentYear - index + 1);
                fromCalendar.set(Calendar.DAY_OF_MONTH, 1);
                ViewUtils.fadeInDefault(mTvDateToLabel);
                mEtDateTo.setText(yearNames[index]);
                setGenerateEnabled(isFormValid());
            }
        });
    }

    /**
     * Reports that need no period are always valid. Otherwise the shown fields must be filled,
     * toCalendar must not be after now, and fromCalendar must not be after toCalendar.
     */
    private boolean isFormValid() {
        final boolean isToEmpty = mEtDateTo.getText().toString().matches("");
        final boolean isFromEmpty = mEtDateFrom.getText().toString().matches("");
        final boolean shouldBeHidden = getRequiredFields() != null && getRequiredFields().contains(ReportRequired.PERIOD);
        if (!shouldBeHidden) {
            return true;
        }
        // YEAR reports hide the from field, so only the to field (the year) must be filled.
        if (selectedReport.getProperties().getPeriodType() == PeriodType.YEAR) {
            if (isToEmpty) {
                return false;
            }
        } else if (isFromEmpty || isToEmpty) {
            return false;
        }
        final GregorianCalendar nowCalendar = new GregorianCalendar();
        if (toCalendar.compareTo(nowCalendar) > 0) {
            return false;
        } else {
            // Example: from 10 March and to 5 March fails; equal dates pass.
            return !(fromCalendar.compareTo(toCalendar) > 0);
        }
    }

    private void setSpinnerStrings(Spinner spinner, String[] strings) {
        final ArrayAdapter<String> types = new ReportTypeAdapter(this, strings);
        types.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner.setAdapter(types);
    }

    /**
     * A disabled button is dimmed to 40% opacity.
     */
    private void setGenerateEnabled(boolean enabled) {
        mBGenerate.setEnabled(enabled);
        mBGenerate.setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    public void showReportsUnavailable() {
        // ViewStub.inflate works only once, since the stub leaves the view hierarchy after
        // inflating.
        mVsDisabled.inflate();
    }

    @Override
    public void showReports(List<Report> reports) {
        this.reportList = reports;
        setReportSpinner(mSReportType, reports);
        resetDetails();
        populateYears();
        setSpinnerStrings(mSMonth, monthNames);
        setSpinnerStrings(mSYear, yearNames);
        setupSpinners();
        setLoading(true);
    }

    private void setReportSpinner(Spinner spinner, List<Report> reports) {
        final ArrayAdapter<String> types = new ReportTypeAdapter(this, reports);
        types.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner.setAdapter(types);
    }

    /**
     * Shows the date area only when the report needs a period, and sets hints and labels per
     * period type.
     */
    private void applyPeriodType(PeriodType periodType) {
        String mPeriodLabel = "";
        String mDateFrom = "";
        String mDateTo = "";

        // Cleared so values from a previously picked report can't satisfy isFormValid for the new
        // one.
        mEtDateFrom.setText("");
        mEtDateTo.setText("");

        if (getRequiredFields() != null && getRequiredFields().contains(ReportRequired.PERIOD)) {

            mClDateContainer.setVisibility(View.VISIBLE);
            clContainerFrom.setVisibility(View.VISIBLE);

            if (periodType == PeriodType.MONTH) {
                mPeriodLabel = getString(R.string.month);
                mDateFrom = getString(R.string.month);
                mDateTo = getString(R.string.year);

            } else if (periodType == PeriodType.DATE_RANGE) {
                mPeriodLabel = getString(R.string.date_from);
                mDateFrom = getString(R.string.date_from);
                mDateTo = getString(R.string.date_to);

            } else if (periodType == PeriodType.YEAR) {
                mDateTo = getString(R.string.year);
                // YEAR reports start in January, so with day 1 from the year spinner the sent date
                // is 1 January.
                fromCalendar.set(Calendar.MONTH, 0);
                clContainerFrom.setVisibility(View.GONE);
            }

            mEtDateFrom.setHint(mPeriodLabel);
            mTvDateFromLabel.setText(mDateFrom);
            mEtDateTo.setHint(mDateTo);
            mTvDateToLabel.setText(mDateTo);
            // Labels stay hidden until a value is chosen, when the listeners fade them in.
            mTvDateFromLabel.setVisibility(View.INVISIBLE);
            mTvDateToLabel.setVisibility(View.INVISIBLE);
        } else {
            mClDateContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReportDownloaded(Pair<String, BufferedSource> file) {
        pendingFile = file;
        showGeneratedFragment(false);
    }

    @Override
    public void onSecondaryAction() {
        // Request code 10 is matched in onActivityResult to write the held file.
        if (pendingFile != null) {
            startActivityForResult(FileUtils.createDocumentIntent(pendingFile.first), 10);
        }
    }

    @Override
    public void onPrimaryAction() {
        resetGeneration();
    }

    @Override
    public void onReportDownloadError(Throwable error) {
        showGeneratedFragment(true);
    }

    @Override
    public void onReportsError(final Throwable error) {
        srlReportsLayout.setRefreshing(false);
        showTitleAndMessageWithAction(R.string.text_title_api_error, R.string.text_api_error, this::finish);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            final Uri uri = data.getData();
            try {
                final OutputStream out = getContentResolver().openOutputStream(uri);
                out.write(pendingFile.second.readByteArray());
                out.flush();
                out.close();
            } catch (IOException e) {
                showGeneratedFragment(true);
            }
            // Runs after success or failure so the form returns and the held file is dropped.
            resetGeneration();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.user_pic) {
            ActivityNavigator.startProfile(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showReportsContent() {
        setTitle(R.string.reports);
        initMinDate();
        // Pull-to-refresh asks the presenter to re-run its pending actions.
        srlReportsLayout.setOnRefreshListener(getPresenter()::runPendingActions);
        fromDialog = createFromDialog();
        toDialog = createToDialog();
        mEtDateFrom.setOnClickListener(view -> {
            // Non-range reports open the month spinner instead of a date dialog; the to field
            // likewise opens the year spinner.
            if (selectedReport.getProperties().getPeriodType() != PeriodType.DATE_RANGE) {
                mSMonth.performClick();
            } else {
                fromDialog.show();
            }
        });
        mEtDateTo.setOnClickListener(view -> {
            if (selectedReport.getProperties().getPeriodType() != PeriodType.DATE_RANGE) {
                mSYear.performClick();
            } else {
                toDialog.show();
            }
        });
        mBGenerate.setOnClickListener(view -> {
            // Shows the progress bar in place of the form until a download result arrives.
            setLoading(false);
            getPresenter().downloadReport(buildPayload());
        });
        mSFormat.setInitialCheckedIndex(0);
    }

    /**
     * true shows the form and hides the progress bar; false does the reverse.
     */
    private void setLoading(boolean isLoaded) {
        mClContainer.setVisibility(isLoaded ? View.VISIBLE : View.GONE);
        mPbLoading.setVisibility(isLoaded ? View.GONE : View.VISIBLE);
    }

    /**
     * Reports are served for every signed-in user, so the form is always offered.
     */
    public static boolean canLoadReports() {
        return true;
    }

    /**
     * Always returns false, as does isCsvExportEnabled.
     */
    public static boolean isPdfExportEnabled() {
        return false;
    }

    public static boolean isCsvExportEnabled() {
        return false;
    }
}
