/*
 * Reads class-level annotations from an object's runtime class through reflection, for scope and
 * presenter configuration. The int getters return the annotation's value, or -1 when the
 * annotation is absent; the boolean checks only test presence. Reflection sees only annotations
 * with runtime retention.
 */
package com.zaldetec.whitelabelandroid.util;

import com.zaldetec.whitelabelandroid.scope.ActivityScope;
import com.zaldetec.whitelabelandroid.scope.FragmentScope;
import com.zaldetec.whitelabelandroid.scope.ScopeLevel;
import com.zaldetec.whitelabelandroid.scope.ScopeVersion;
import com.zaldetec.whitelabelandroid.scope.ServiceScope;
import com.zaldetec.whitelabelandroid.presenter.ViewHost;
import com.zaldetec.whitelabelandroid.presenter.binding.PresenterBinding;

public class AnnotationReader {

    public static int getTypeValue(Object anyObject){
        // A returned -1 cannot be told apart from an annotation whose value is itself -1.
        if(anyObject.getClass().isAnnotationPresent(ScopeLevel.class)){
            ScopeLevel typeAnnotation = anyObject.getClass().getAnnotation(ScopeLevel.class);
            return typeAnnotation.value();
        }else{
            return -1;
        }
    }

    public static Class<? extends ViewHost> getPresenterClass(Object anyObject){
        // Calls value() without a presence check, so callers must confirm the binding with
        // hasBindPresenter first.
        PresenterBinding presenterBinding = anyObject.getClass().getAnnotation(PresenterBinding.class);
        return presenterBinding.value();
    }

    public static int getOrderValue(Object anyObject){
        if(anyObject.getClass().isAnnotationPresent(ScopeVersion.class)){
            ScopeVersion order = anyObject.getClass().getAnnotation(ScopeVersion.class);
            return order.value();
        }else{
            return -1;
        }
    }

    public static boolean hasFlagAnnotation(Object anyObject){
        // hasFlagAnnotation, hasToggleAnnotation and hasHiddenAnnotation test ActivityScope,
        // FragmentScope and ServiceScope respectively.
        return anyObject.getClass().isAnnotationPresent(ActivityScope.class);
    }

    public static boolean hasToggleAnnotation(Object anyObject){
        return anyObject.getClass().isAnnotationPresent(FragmentScope.class);
    }

    public static boolean hasHiddenAnnotation(Object anyObject){
        return anyObject.getClass().isAnnotationPresent(ServiceScope.class);
    }

    public static boolean hasBindPresenter(Object anyObject){
        return anyObject.getClass().isAnnotationPresent(PresenterBinding.class);
    }
}
