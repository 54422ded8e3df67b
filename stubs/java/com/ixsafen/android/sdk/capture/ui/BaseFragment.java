// Stand-in for the identity-capture SDK's BaseFragment (the SDK is not served): a page of the capture flow, whose
// next action hands control back to the hosting flow activity.
package com.ixsafen.android.sdk.capture.ui;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /** Implemented by the activity that runs the capture flow. */
    public interface FlowHost {
        void onNextAction();
    }

    protected void nextAction() {
        ((FlowHost) requireActivity()).onNextAction();
    }
}
