/*
 * Shows the retry screen for identity confirmation. showProfile builds the subtitle from a
 * resource prefix, the email, a period and the support contact message. navigateHome hands control
 * to VerificationUtils.bind. If the profile has no email, the subtitle keeps its existing text.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ariadnext;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldetec.whitelabelandroid.R;
import com.zaldetec.whitelabelandroid.data.pojo.ui.UserProfile;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;
import com.zaldetec.whitelabelandroid.util.SupportMessageBuilder;
import com.zaldetec.whitelabelandroid.verification.presenter.VerificationUtils;
import com.zaldetec.whitelabelandroid.view.base.BaseActivity;

@ScopeVersion(R.layout.activity_ariad_retry)
@PresenterBinding(AriadRetryPresenter.class)
public class AriadRetryActivity extends BaseActivity<AriadRetryPresenter>
        implements AriadRetryPresenter.AriadRetryView {

    @BindView(R.id.tvSubTitle)
    TextView mTvSubTitle;

    /**
     * Returns the resource as a CharSequence; the + joins below turn it into a String.
     */
    private CharSequence getResourceText(int id) {
        return getResources().getText(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void navigateHome() {
          VerificationUtils.bind(this);
    }

    @Override
    public void showProfile(UserProfile userProfile) {
        if (userProfile.getEmail() != null) {
            CharSequence subtitle = getResourceText(R.string.confirm_identity_ariad_next_sub_title) + userProfile.getEmail() + ".";
            subtitle = subtitle + "\n\n" +
                    SupportMessageBuilder.buildContactMessage(this);
            mTvSubTitle.setText(subtitle);
        }
    }
}
