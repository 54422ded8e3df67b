package com.zaldetec.whitelabelandroid.core;

/**
 * Its presence lets Glide generate the typed API classes used in this package.
 */
@com.bumptech.glide.annotation.GlideModule
public class GlideModule extends com.bumptech.glide.module.AppGlideModule {

    // The app's Glide module; the generated Glide API classes in this package build on it.

}
