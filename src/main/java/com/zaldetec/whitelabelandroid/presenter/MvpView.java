/*
 * Base view contract combining error display and runnable scheduling; it declares nothing itself.
 */
package com.zaldetec.whitelabelandroid.presenter;

import com.zaldetec.whitelabelandroid.presenter.view.ErrorDisplayView;
import com.zaldetec.whitelabelandroid.presenter.view.RunnableScheduler;

public interface MvpView extends ErrorDisplayView, RunnableScheduler {
}
