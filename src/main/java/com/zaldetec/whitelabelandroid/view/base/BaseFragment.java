/*
 * Creates a fragment's presenter after attachment. When AnnotationReader finds the bind-presenter
 * annotation, dependency injection must fill presenterFactory, and then the factory is asked for
 * the annotated presenter class. Without that annotation the presenter stays null:
 * getPresenterOrNull returns null and getPresenter throws.
 */
package com.zaldetec.whitelabelandroid.view.base;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zaldetec.whitelabelandroid.util.AnnotationReader;
import com.zaldetec.whitelabelandroid.presenter.PresenterLookup;
import com.zaldetec.whitelabelandroid.presenter.ViewHost;

import dagger.android.support.AndroidSupportInjection;

public abstract class BaseFragment<P extends BasePresenter2> extends Fragment {

    /**
     * Package-visible so FragmentInjector can set it during injection.
     */
    PresenterLookup presenterFactory;
    private P presenter;

    /**
     * Injects dependencies and creates the {@link BaseFragment#presenter}
     */
    private void injectPresenter() {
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

    @Nullable
    public P getPresenterOrNull() {
        return presenter;
    }

    /**
     * Use this when the presenter must exist; it throws instead of returning null.
     */
    public P getPresenter() {
        if (presenter == null) {
            throw new IllegalStateException("Presenter not found");
        }

        return presenter;
    }

    /**
     * Injection runs after super.onAttach, so the fragment is already attached when the presenter
     * is created.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectPresenter();
    }

}
