/*
 * Abstracts looking up a string by its resource id, so callers need not hold an Android Context.
 */
package com.zaldetec.whitelabelandroid.domain.resources;

public interface StringProvider {

    String getString(int resId);
}
