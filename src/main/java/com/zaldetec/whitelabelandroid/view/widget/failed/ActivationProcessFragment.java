/*
 * Full-screen status page for card activation, showing either an error or an in-progress notice
 * chosen by the is_error argument. show builds the fragment through newInstance, adds it to the
 * flGenerated container and pushes it on the back stack. The got-it button calls the activity's
 * back press, which pops it again. Views are bound in onViewCreated, which then sets the header,
 * description and icon from the flag.
 */
package com.zaldetec.whitelabelandroid.view.widget.failed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.util.ViewUtils;

public class ActivationProcessFragment extends Fragment {

    @BindView(R.id.tvWrongHeader)
    TextView tvWrongHeader;

    @BindView(R.id.tvWrongDesc)
    TextView tvWrongDescription;

    @BindView(R.id.bGotIt)
    TextView bGotIt;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    /**
     * The framework recreates the fragment through this constructor; the saved arguments restore
     * is_error.
     */
    public ActivationProcessFragment() {
    }

    /**
     * These setters use bound views, so they work only after onViewCreated has run
     * ButterKnife.bind; before that the fields are null.
     */
    public void setDescription(@StringRes int descriptionId) {
        tvWrongDescription.setText(descriptionId);
    }

    public void setHeader(@StringRes int headerId) {
        tvWrongHeader.setText(headerId);
    }

    public void setIcon(@DrawableRes int iconId) {
        ivImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), iconId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activation_process, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Arguments exist for fragments made through newInstance or show; a fragment built with
        // the bare constructor has none unless setArguments is called.
        boolean isError = getArguments().getBoolean("is_error", false);

        setHeader(isError  ? R.string.sorry_something_went_wrong : R.string.is_being_activated);
        setDescription(isError  ? R.string.please_contact_support : R.string.continue_using_your_app);
        setIcon(isError ? R.drawable.ic_failed: R.drawable.ic_icon_progress );

        // getActivity returns null once the fragment is detached, hence the check before going
        // back.
        setOnGotItListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) activity.onBackPressed();
        });
    }

    public void setOnGotItListener(@Nullable View.OnClickListener listener) {
        ViewUtils.setDebouncedOnClickListener(bGotIt, listener);
    }

    private static ActivationProcessFragment newInstance(boolean isError) {
        ActivationProcessFragment fragment = new ActivationProcessFragment();
        Bundle args = new Bundle(1);
        args.putBoolean("is_error", isError);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment is returned at once, but commit runs later, so its views and setters are not
     * ready yet.
     */
    public static ActivationProcessFragment show(FragmentActivity activity,  boolean isError) {
        ActivationProcessFragment fragment = newInstance(isError);
        FragmentTransaction t = activity.getSupportFragmentManager().beginTransaction();
        t.add(R.id.flGenerated, fragment);
        t.addToBackStack(null);
        t.commit();
        return fragment;
    }
}
