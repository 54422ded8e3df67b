/*
 * Callback pair a caller invokes for a report's primary or secondary action.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.reports.listener;

public interface ReportActionListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
