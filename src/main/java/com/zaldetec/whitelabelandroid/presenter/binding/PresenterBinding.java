/*
 * Type annotation that names a presenter class. Runtime retention lets its value be read by
 * reflection while the app runs.
 */
package com.zaldetec.whitelabelandroid.presenter.binding;

import com.zaldetec.whitelabelandroid.presenter.ViewHost;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface PresenterBinding {
    Class<? extends ViewHost> value();
}
