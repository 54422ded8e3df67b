/*
 * Assigns the ten views of the verification layout to the activity's fields by id, checking each
 * view's type; a missing or mismatched view throws with the quoted field name in the message.
 */
package com.zaldetec.whitelabelandroid.view.ui.validation.ondato;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldetec.whitelabelandroid.R;

public class OndatoVerificationActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup searches the same source view, so all ten ids must exist within that one
   * hierarchy.
   */
  public OndatoVerificationActivity_ViewBinding(OndatoVerificationActivity target, View source) {
    target.mBtnStart = Utils.findRequiredViewAsType(source, R.id.btnStart, "field 'mBtnStart'", Button.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'mPbLoading'", ProgressBar.class);
    target.mLavStatus = Utils.findRequiredViewAsType(source, R.id.lavStatus, "field 'mLavStatus'", LottieAnimationView.class);
    target.mBtnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'mBtnLogout'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'mTvSubTitle'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    target.flEmptyScreen = Utils.findRequiredViewAsType(source, R.id.flEmptyScreen, "field 'flEmptyScreen'", FrameLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.srlAccountLayout = Utils.findRequiredViewAsType(source, R.id.srlAccountLayout, "field 'srlAccountLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Releases nothing; the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
