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

import request.RequestOptions;

/**
 * Request manager that builds CustomRequestBuilder instances, so loads chain through that
 * subclass's overrides.
 */
public final class CustomRequestManager extends RequestManager {

    @Override
    public final RequestBuilder a(Class clazz) {
        // Creates builders as CustomRequestBuilder; the cast in h() depends on this.
        return new CustomRequestBuilder(this.q, this, clazz, this.r);
    }

    @Override
    public final RequestBuilder c() {
        return (CustomRequestBuilder) super.c();
    }

    @Override
    public final RequestBuilder h() {
        return (CustomRequestBuilder) a(Drawable.class);
    }

    @Override
    public final RequestBuilder p(Bitmap bitmap) {
        return (CustomRequestBuilder) super.p(bitmap);
    }

    @Override
    public final RequestBuilder q(Uri uri) {
        return (CustomRequestBuilder) super.q(uri);
    }

    @Override
    public final RequestBuilder r(com.google.firebase.storage.f_2 url) {
        return (CustomRequestBuilder) super.r(url);
    }

    @Override
    public final RequestBuilder s(Integer resourceId) {
        return (CustomRequestBuilder) super.s(resourceId);
    }

    @Override
    public final RequestBuilder t(String url) {
        return (CustomRequestBuilder) super.t(url);
    }

    // Options of another type are wrapped before being applied
    @Override
    public final void w(RequestOptions options) {
        if (options instanceof CustomRequestOptions) {
            // Already the subclass: passed on unchanged.
            super.w(options);
        } else {
            // Copies the given options into a fresh CustomRequestOptions, so the options passed to
            // super are always of that type.
            super.w((new CustomRequestOptions()).applyOptions(options));
        }

    }

    public CustomRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public final CustomRequestBuilder asCustomBuilder() {
        // Same as c() but declared to return CustomRequestBuilder.
        return (CustomRequestBuilder) super.c();
    }
}
