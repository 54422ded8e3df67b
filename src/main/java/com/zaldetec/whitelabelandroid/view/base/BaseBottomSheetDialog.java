/*
 * Creates a presenter for bottom-sheet fragments when they are attached. Dependency injection must
 * first fill presenterFactory, and then createPresenter asks it for the class that
 * AnnotationReader reports. Without the bind-presenter annotation, neither injection nor creation
 * happens and getPresenter returns null.
 */
package com.zaldetec.whitelabelandroid.view.base;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zaldetec.whitelabelandroid.util.AnnotationReader;
import com.zaldetec.whitelabelandroid.presenter.PresenterLookup;
import com.zaldetec.whitelabelandroid.presenter.ViewHost;

import dagger.android.support.AndroidSupportInjection;

/**
 * Base class for all bottom sheets in the application
 *
 * @param <P> The type of its {@link BasePresenter2}
 */
public abstract class BaseBottomSheetDialog<P extends BasePresenter2> extends BottomSheetDialogFragment {

    /**
     * Package-visible so BottomSheetInjector can set it during injection. It is only read inside
     * createPresenter.
     */
    PresenterLookup presenterFactory;
    private P presenter;

    /**
     * Injects dependencies and creates the {@link BaseBottomSheetDialog#presenter}
     */
    private void injectPresenter() {
        // inject runs before createPresenter because createPresenter uses presenterFactory, which
        // injection is expected to fill.
        if (AnnotationReader.hasBindPresenter(this)) {
            AndroidSupportInjection.inject(this);
            createPresenter();
        }
    }

    /**
     * Throws if the annotation names no class. The unchecked cast assumes the factory returns an
     * instance of P.
     */
    @SuppressWarnings("unchecked")
    private void createPresenter() {
        // Validate Presenter class
        Class<? extends ViewHost> presenterClazz = AnnotationReader.getPresenterClass(this);

        if (presenterClazz == null) {
            throw new IllegalStateException("Presenter class not set");
        }

        presenter = (P) presenterFactory.providePresenter(presenterClazz);
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Injection and presenter creation run before super.onAttach, unlike BaseFragment, where they
     * run after it.
     */
    @Override
    public void onAttach(Context context) {
        injectPresenter();
        super.onAttach(context);
    }
}
