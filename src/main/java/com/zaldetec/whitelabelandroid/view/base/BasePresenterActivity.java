package com.zaldetec.whitelabelandroid.view.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.analytics.Tracker;
import com.zaldetec.whitelabelandroid.presenter.PresenterLookup;
import com.zaldetec.whitelabelandroid.presenter.ViewHost;
import com.zaldetec.whitelabelandroid.util.AnnotationReader;

import dagger.android.AndroidInjection;

/**
 * Base activity that injects its dependencies and creates its presenter before the activity is
 * created, if the class is annotated for it; the activity counterpart of {@link BaseFragment}.
 */
public abstract class BasePresenterActivity<P extends BasePresenter2> extends AppCompatActivity {

    PresenterLookup presenterFactory;
    /**
     * The Google Analytics tracker; subclasses such as BasePaymentActivity send their events through
     * it.
     */
    protected Tracker gaTracker;
    private P presenter;

    /**
     * Injects dependencies and creates the {@link BasePresenterActivity#presenter}
     */
    private void injectPresenter() {
        if (AnnotationReader.hasBindPresenter(this)) {
            AndroidInjection.inject(this);
            createPresenter();
        }
    }

    @SuppressWarnings("unchecked")
    private void createPresenter() {
        // Validate Presenter class
        Class<? extends ViewHost> presenterClazz = AnnotationReader.getPresenterClass(this);

        if (presenterClazz == null) {
            // The annotation must name a presenter class.
            throw new IllegalStateException("Presenter class not set");
        }

        presenter = (P) presenterFactory.providePresenter(presenterClazz);
    }

    @Nullable
    public P getPresenterOrNull() {
        return presenter;
    }

    public P getPresenter() {
        // Use getPresenterOrNull for classes without the annotation; this method throws for them.
        if (presenter == null) {
            throw new IllegalStateException("Presenter not found");
        }

        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so restored fragments find their injector ready.
        injectPresenter();
        super.onCreate(savedInstanceState);
    }
}
