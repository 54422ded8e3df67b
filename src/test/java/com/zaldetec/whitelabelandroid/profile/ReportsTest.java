/*
 * Drives the reports screen from the profile, then saves a generated report and reads back the
 * bytes the app wrote. openReports signs in, opens the screen and picks a report type once the
 * types have loaded. statement sets the date range through pickDate and calls generateAndSave.
 * That method taps generate, waits for the ready action, and answers the app's
 * ACTION_CREATE_DOCUMENT request with a content URI whose output stream the test captures. The
 * tests then compare periods that include and exclude the seeded deposits.
 */
package com.zaldetec.whitelabelandroid.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.testing.Screens;
import com.zaldetec.whitelabelandroid.testing.SignedIn;
import com.zaldetec.whitelabelandroid.view.ui.profile.ProfileActivity;
import com.zaldetec.whitelabelandroid.view.ui.profile.reports.ReportsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reports from the profile: an account statement for a date range, saved to the file the user picks. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * Numbers the save URIs within one test: the first save goes to statement1, the second to
     * statement2. Each save therefore writes to its own captured stream, and JUnit's new instance
     * per test starts the count again at 0.
     */
    private int saved;

    /**
     * DatePickerDialog months are zero-based, so 15 March is set as (year, 2, 15). Idling after
     * the confirm lets the chosen date reach the field before the next step.
     */
    private static void pickDate(Activity reports, int field, LocalDate date) {
        reports.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Generates the report for the period chosen on the form and saves it; returns the saved file's text. */
    private String generateAndSave(ReportsActivity reports) {
        View generate = reports.findViewById(R.id.bGenerate);
        assertTrue("the form is valid", generate.isEnabled());
        generate.performClick();
        // The action button may not be in the layout until the report is ready, so it is
        // null-checked before isShown.
        Screens.waitUntil("the report", () -> reports.findViewById(R.id.bAction) != null && reports.findViewById(R.id.bAction).isShown());
        assertTrue(SignedIn.shows(reports, reports.getString(R.string.report_ready)));
        reports.findViewById(R.id.bAction).performClick();
        // The intent of this same request is passed to receiveResult, so the result is matched to
        // the save request the app made.
        ShadowActivity.IntentForResult save = shadowOf(reports).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.getAction());
        // The document the user picks in the system's save dialog.
        Uri document = Uri.parse("content://documents.test/statement" + (++saved));
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The stream must be registered before the result arrives, or the app's write to the
        // picked URI would have nowhere to land in the test.
        shadowOf(reports.getContentResolver()).registerOutputStream(document, written);
        shadowOf(reports).receiveResult(save.intent, Activity.RESULT_OK, new Intent().setData(document));
        shadowOf(Looper.getMainLooper()).idle();
        return new String(written.toByteArray(), StandardCharsets.UTF_8);
    }

    private String statement(ReportsActivity reports, LocalDate from, LocalDate to) {
        pickDate(reports, R.id.etDateFrom, from);
        pickDate(reports, R.id.etDateTo, to);
        return generateAndSave(reports);
    }

    /**
     * Idling after setSelection lets the spinner's selection listeners update the form before the
     * next step.
     */
    private static void select(Spinner spinner, int index) {
        spinner.setSelection(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Profile, Generate report, then the report type at the index (0 is the placeholder). */
    private static ReportsActivity openReports(int type) {
        SignedIn.logIn();
        ProfileActivity profile = SignedIn.profile();
        profile.findViewById(R.id.vGenerateReport).performClick();
        ReportsActivity reports = (ReportsActivity) Screens.open(Screens.nextStarted());
        Spinner types = reports.findViewById(R.id.sReportType);
        // Waits for more than one entry because index 0 is the placeholder; selecting a type
        // before the list has loaded would pick an index that isn't there yet.
        Screens.waitUntil("the report types", () -> types.getAdapter() != null && types.getAdapter().getCount() > 1);
        select(types, type);
        return reports;
    }

    @Test
    public void savedReportHoldsThePeriodsPayments() {
        ReportsActivity reports = openReports(1); // "Account statement": date range, CSV

        // The seeded balances were paid in 30 days ago.
        LocalDate today = LocalDate.now();
        // Deposits were made 30 days ago: a 40-day range takes them in (account and opening
        // balance present), while a 10-day range leaves only the CSV header with no opening
        // balance.
        String withDeposits = statement(reports, today.minusDays(40), today);
        assertTrue(withDeposits, withDeposits.contains("AC1000000011") && withDeposits.contains("Opening balance"));

        String after = statement(reports, today.minusDays(10), today);
        assertTrue(after, after.startsWith("date,account"));
        assertFalse(after, after.contains("Opening balance"));
    }

    @Test
    public void monthlyStatementCoversTheMonthAndYearPicked() {
        ReportsActivity reports = openReports(2); // "Monthly statement": month and year spinners
        LocalDate opened = LocalDate.now().minusDays(30);
        Spinner month = reports.findViewById(R.id.sMonth);
        Spinner year = reports.findViewById(R.id.sYear);
        int currentYear = LocalDate.now().getYear();

        // Month entries follow the placeholder (January is 1); years count down from this one (1).
        select(month, opened.getMonthValue());
        // Year index = currentYear - year + 1, so this year is 1 and last year is 2.
        select(year, currentYear - opened.getYear() + 1);
        assertTrue(generateAndSave(reports).contains("Opening balance"));

        // The month before the deposits holds no opening balance. If the deposits fell in January,
        // this is December of the year before, and the year index becomes 2.
        LocalDate before = opened.minusMonths(1);
        select(month, before.getMonthValue());
        select(year, currentYear - before.getYear() + 1);
        assertFalse(generateAndSave(reports).contains("Opening balance"));
    }
}
