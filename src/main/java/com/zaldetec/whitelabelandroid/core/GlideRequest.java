/*
 * Typed request builder that GlideRequestManager creates for each load. Its overrides return
 * GlideRequest, so chained calls keep this type.
 */
package com.zaldetec.whitelabelandroid.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in this package, such as GlideRequestManager.as, can construct
     * one.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }


    @Override
    public GlideRequest<TranscodeType> clone() {
        // A raw cast back to this type; it compiles with an unchecked warning.
        return (GlideRequest) super.clone();
    }

    /**
     * apply and load(Object) call the superclass for its effect and return this. load(Integer)
     * instead returns whatever the superclass returns, cast.
     */
    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        super.apply(requestOptions);
        return (GlideRequest) this;
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        super.load(model);
        return (GlideRequest) this;
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }
}
