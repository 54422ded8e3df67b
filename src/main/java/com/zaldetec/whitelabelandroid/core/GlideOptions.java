/*
 * Glide request options subtype. Each override calls the RequestOptions version and casts the
 * result back to GlideOptions, so a chain such as new GlideOptions().centerCrop().override(100,
 * 100) keeps the GlideOptions type. GlideRequestManager wraps any plain RequestOptions in this
 * class before handing them to its superclass.
 */
package com.zaldetec.whitelabelandroid.core;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The class is final, so the runtime class of every instance created here is exactly GlideOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    public final GlideOptions lock() {
        super.lock();
        return (GlideOptions) this;
    }

    /**
     * This and the following overrides add no behaviour of their own; they only narrow the return
     * type through a cast.
     */
    @Override
    public final GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public final GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    public final GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    public final GlideOptions onlyRetrieveFromCache(boolean isKept) {
        return (GlideOptions) super.onlyRetrieveFromCache(isKept);
    }

    /**
     * The cast holds only if the superclass copy keeps the runtime class GlideOptions.
     */
    @Override
    public final GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public final GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final GlideOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public final GlideOptions skipMemoryCache(boolean cropped) {
        return (GlideOptions) super.skipMemoryCache(cropped);
    }

    /**
     * Passes the target size through; e.g. override(200, 100) asks Glide to load the image at 200
     * by 100 pixels.
     */
    @Override
    public final GlideOptions override(int overrideWidth, int overrideHeight) {
        return (GlideOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public final GlideOptions format(DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    /**
     * Generic in the option's value type, so the value must match the Option's type parameter at
     * compile time.
     */
    @Override
    public final <T> GlideOptions set(Option<T> option, T value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public final GlideOptions decode(Class<?> decodeType) {
        return (GlideOptions) super.decode(decodeType);
    }

    @Override
    public final GlideOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public final GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    /**
     * Merges the given options into this one. GlideRequestManager calls it on a fresh GlideOptions
     * to convert plain RequestOptions.
     */
    @Override
    public final GlideOptions apply(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    /**
     * The cast keeps later chained calls typed as GlideOptions.
     */
    @Override
    public final GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }
}
