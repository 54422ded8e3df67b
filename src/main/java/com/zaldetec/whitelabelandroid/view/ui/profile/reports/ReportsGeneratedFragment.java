/*
 * Result screen added into the activity's flGenerated container, showing either success with a
 * download button or failure with a done button. show builds it through newInstance, which stores
 * the error flag in arguments that onViewCreated reads to pick icon, texts and click handlers.
 * Buttons call back to the hosting activity through ReportActionListener: the secondary action
 * saves the file, the primary action returns to the form.
 */
package com.zaldetec.whitelabelandroid.view.ui.profile.reports;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.view.ui.profile.reports.listener.ReportActionListener;

public class ReportsGeneratedFragment extends Fragment {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvDescription)
    TextView mTvDescription;
    @BindView(R.id.ivState)
    ImageView mIvState;
    @BindView(R.id.bAction)
    TextView mBAction;
    @BindView(R.id.bClose)
    TextView mBClose;

    /**
     * Used for the done button on failure and the close button in both states; the activity then
     * resets to the form.
     */
    private void onRetryClick(View view) {
        getActionListener().onPrimaryAction();
    }

    private void onDownloadClick(View view) {
        getActionListener().onSecondaryAction();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reports_generate, container, false);
    }

    @Override
    public void onViewCreated(final @NonNull View view, final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Arguments come only from newInstance, so the fragment must be created through show or
        // newInstance.
        final boolean isError = getArguments().getBoolean(EXTRA_ERROR, false);
        final Drawable drawable = ContextCompat.getDrawable(requireContext(), isError ? R.drawable.ic_report_failed : R.drawable.ic_report_success);
        mIvState.setImageDrawable(drawable);
        mTvTitle.setText(isError ? R.string.report_failed : R.string.report_ready);
        mTvDescription.setText(isError ? R.string.report_failed_desc : R.string.report_ready_desc);
        mBAction.setText(isError ? R.string.done : R.string.download);
        // On failure only the done button remains, and it returns to the form.
        if (isError) {
            mBClose.setVisibility(View.GONE);
        }
        mBAction.setOnClickListener(
                isError ? ReportsGeneratedFragment.this::onRetryClick : ReportsGeneratedFragment.this::onDownloadClick);
        mBClose.setOnClickListener(ReportsGeneratedFragment.this::onRetryClick);
    }

    private ReportActionListener getActionListener() {
        // The host activity must implement ReportActionListener, or the cast fails when a button
        // is tapped.
        return (ReportActionListener) getActivity();
    }

    private final static String EXTRA_ERROR = "extra_error";

    private static ReportsGeneratedFragment newInstance(final boolean isError) {
        final ReportsGeneratedFragment fragment = new ReportsGeneratedFragment();
        final Bundle args = new Bundle(1);
        args.putBoolean(EXTRA_ERROR, isError);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the fragment over flGenerated and puts the transaction on the back stack, so back
     * removes it.
     */
    public static ReportsGeneratedFragment show(final FragmentActivity activity, final boolean isError) {
        final ReportsGeneratedFragment fragment = ReportsGeneratedFragment.newInstance(isError);
        final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.flGenerated, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
        return fragment;
    }
}
