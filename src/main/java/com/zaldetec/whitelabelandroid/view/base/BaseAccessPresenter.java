/*
 * Base presenter that asks TwoFactorUseCase whether any channel is enabled and lets the view pick
 * a task. The answer arrives on the main thread and goes to runConditional with the allowed and
 * denied runnables. Errors are passed to showThrowable.
 */
package com.zaldetec.whitelabelandroid.view.base;

import com.zaldetec.whitelabelandroid.data.repository.TwoFactorUseCase;
import com.zaldetec.whitelabelandroid.network.errors.RxCallbacks;
import com.zaldetec.whitelabelandroid.network.errors.ViewErrorDisposableObserver;
import com.zaldetec.whitelabelandroid.presenter.ConditionalView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class BaseAccessPresenter<V extends ConditionalView>
        extends BasePresenter2<V> {

    private final TwoFactorUseCase repository;

    public BaseAccessPresenter(TwoFactorUseCase repository) {
        this.repository = repository;
    }

    public void checkAccess(Runnable allowedTask, Runnable deniedTask) {
        final Single<Boolean> single = repository.isAnyChannelEnabled()
                .observeOn(AndroidSchedulers.mainThread());

        final ViewErrorDisposableObserver<Boolean> observer =
                RxCallbacks.singleWithError(this, view, enabled -> {
                    // Which runnable runs for which answer is decided by the view's
                    // runConditional.
                    view.runConditional(enabled, allowedTask, deniedTask);
                }, view::showThrowable);
        single.subscribe(observer);
        addDisposable(observer);
    }
}
