/*
 * Extends Glide's RequestManager so the builders it hands out are CustomRequestBuilder instances
 * and its default options are CustomRequestOptions. The builders here come from as: asBitmap,
 * asDrawable and the load overloads reach it through the superclass and then cast the result.
 * setRequestOptions keeps the stored default options in the subclass type.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public final class CustomRequestManager extends RequestManager {

    @Override
    public final RequestBuilder as(Class clazz) {
        // Creates builders as CustomRequestBuilder; the casts in the other as* methods depend on this.
        return new CustomRequestBuilder(this.glide, this, clazz, this.context);
    }

    /**
     * super.asBitmap builds through as and then applies bitmap decoding.
     */
    @Override
    public final RequestBuilder asBitmap() {
        return (CustomRequestBuilder) super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (CustomRequestBuilder) as(Drawable.class);
    }

    /**
     * super.load starts from asDrawable, which this class routes through as, so the builder is a
     * CustomRequestBuilder.
     */
    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        return (CustomRequestBuilder) super.load(bitmap);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (CustomRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder load(Object url) {
        return (CustomRequestBuilder) super.load(url);
    }

    @Override
    public final RequestBuilder load(Integer resourceId) {
        return (CustomRequestBuilder) super.load(resourceId);
    }

    @Override
    public final RequestBuilder load(String url) {
        return (CustomRequestBuilder) super.load(url);
    }

    // Options of another type are wrapped before being applied
    @Override
    public final void setRequestOptions(RequestOptions options) {
        // Options already of the subclass are stored as given; anything else is copied onto a new
        // CustomRequestOptions through applyOptions.
        if (options instanceof CustomRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions((new CustomRequestOptions()).applyOptions(options));
        }

    }

    public CustomRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public final CustomRequestBuilder asCustomBuilder() {
        // Same as asBitmap() but declared to return CustomRequestBuilder.
        return (CustomRequestBuilder) super.asBitmap();
    }
}
