/*
 * Request manager that hands out GlideRequest builders instead of plain ones. as() builds them
 * directly, while asBitmap, asDrawable and loadResourceId cast the superclass result.
 * setRequestOptions turns any options it receives into GlideOptions.
 */
package com.zaldetec.whitelabelandroid.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {


    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Passes this manager and the inherited glide and context fields to the package-private
        // GlideRequest constructor.
        return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The cast relies on the superclass building the request through as(), which returns a
        // GlideRequest.
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    /**
     * A separate method name, so RequestManager.load(Integer) is not overridden; it returns a
     * drawable request for the resource id.
     */
    public GlideRequest<Drawable> loadResourceId(Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    // Wraps plain request options in GlideOptions before passing them on.
    @Override
    protected void setRequestOptions(RequestOptions options) {
        // An instance that is already GlideOptions is passed unchanged; otherwise a fresh
        // GlideOptions copies its settings through apply. Either way the superclass receives a
        // GlideOptions.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }
}
