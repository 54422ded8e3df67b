/*
 * Uses the shared verification presenter unchanged, with a view contract that adds nothing beyond
 * VerificationView.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext;

import com.zaldetec.whitelabelandroid.data.repository.ProfileInteractor;
import com.zaldetec.whitelabelandroid.verification.presenter.VerificationPresenter;

public class AriadRetryPresenter extends VerificationPresenter<AriadRetryPresenter.AriadRetryView> {

    public AriadRetryPresenter(ProfileInteractor repository) {
        super(repository);
    }


    interface AriadRetryView extends VerificationView {
    }
}
