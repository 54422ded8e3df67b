/*
 * Runtime-retained marker annotation for types with no members, so only its presence matters to
 * reflection.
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
public @interface ServiceScope {
}
