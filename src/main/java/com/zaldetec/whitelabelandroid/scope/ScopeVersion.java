/*
 * Runtime-retained type annotation carrying one required int, which reflection reads back through
 * value().
 */
package com.zaldetec.whitelabelandroid.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScopeVersion {
    int value();
}
