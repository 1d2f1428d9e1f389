package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import app.listeners.QuoteImageLoadListener;

import bitmap.BitmapTransformation;
import bitmap.DownsampleStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import engine.DiskCacheStrategy;
import load.Key;
import load.Option;
import request.BaseRequestOptions;
import request.RequestListener;

/**
 * Builder whose overrides narrow returns to CustomRequestBuilder so chained calls keep this type;
 * each cast requires the super call to return an instance of this class.
 */
public final class CustomRequestBuilder extends RequestBuilder {

    @Override
    public final BaseRequestOptions C(BitmapTransformation target) {
        // Delegates to B with true rather than to super.C.
        return (CustomRequestBuilder) super.B(target, true);
    }

    @Override
    public final BaseRequestOptions E() {
        return (CustomRequestBuilder) super.E();
    }

    @Override
    public final RequestBuilder F(RequestListener requestListener) {
        return (CustomRequestBuilder) super.F(requestListener);
    }

    @Override
    public final RequestBuilder G_3(BaseRequestOptions requestOptions) {
        return (CustomRequestBuilder) super.G_3(requestOptions);
    }

    @Override
    public final RequestBuilder J_4() {
        return (CustomRequestBuilder) super.J_4();
    }

    @Override
    public final RequestBuilder N(QuoteImageLoadListener resourceCallback) {
        return (CustomRequestBuilder) super.N(resourceCallback);
    }

    @Override
    public final RequestBuilder O(Bitmap bitmap) {
        return (CustomRequestBuilder) super.O(bitmap);
    }

    @Override
    public final RequestBuilder P(Uri uri) {
        return (CustomRequestBuilder) super.P(uri);
    }

    @Override
    public final RequestBuilder Q(Integer resourceId) {
        return (CustomRequestBuilder) super.Q(resourceId);
    }

    @Override
    public final RequestBuilder R(Object model) {
        // R and S both delegate to T, so object and string models take one path.
        return (CustomRequestBuilder) super.T(model);
    }

    @Override
    public final RequestBuilder S(String url) {
        return (CustomRequestBuilder) super.T(url);
    }

    @Override
    public final RequestBuilder V() {
        return (CustomRequestBuilder) super.V();
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions options) {
        // a delegates to G_3 rather than to super.a.
        return (CustomRequestBuilder) super.G_3(options);
    }

    @Override
    public final BaseRequestOptions c_4() {
        // c_4 and clone both go through J_4, so they give the same result.
        return (CustomRequestBuilder) super.J_4();
    }

    @Override
    public final Object clone() {
        return (CustomRequestBuilder) super.J_4();
    }

    @Override
    public final BaseRequestOptions d(Class clazz) {
        return (CustomRequestBuilder) super.d(clazz);
    }

    @Override
    public final BaseRequestOptions e(DiskCacheStrategy strategy) {
        return (CustomRequestBuilder) super.e(strategy);
    }

    @Override
    public final BaseRequestOptions f(DownsampleStrategy strategy) {
        // f is routed through u with DownsampleStrategy.OPTION as the key.
        return (CustomRequestBuilder) super.u(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final BaseRequestOptions g(int errorId) {
        return (CustomRequestBuilder) super.g(errorId);
    }

    @Override
    public final BaseRequestOptions j() {
        // Sets J on this object directly and returns it without calling super.
        this.J = true;
        return this;
    }

    @Override
    public final BaseRequestOptions k() {
        return (CustomRequestBuilder) super.k();
    }

    @Override
    public final BaseRequestOptions l() {
        return (CustomRequestBuilder) super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return (CustomRequestBuilder) super.m();
    }

    @Override
    public final BaseRequestOptions o(int overrideWidth, int overrideHeight) {
        return (CustomRequestBuilder) super.o(overrideWidth, overrideHeight);
    }

    @Override
    public final BaseRequestOptions p(int placeholderId) {
        return (CustomRequestBuilder) super.p(placeholderId);
    }

    @Override
    public final BaseRequestOptions q() {
        return (CustomRequestBuilder) super.q();
    }

    @Override
    public final BaseRequestOptions u(Option key, Object value) {
        return (CustomRequestBuilder) super.u(key, value);
    }

    @Override
    public final BaseRequestOptions v(Key key) {
        return (CustomRequestBuilder) super.v(key);
    }

    @Override
    public final BaseRequestOptions w(float sizeMultiplier) {
        return (CustomRequestBuilder) super.w(sizeMultiplier);
    }

    @Override
    public final BaseRequestOptions x() {
        return (CustomRequestBuilder) super.x();
    }

    @Override
    public final BaseRequestOptions y(Resources.Theme theme) {
        return (CustomRequestBuilder) super.y(theme);
    }

    @Override
    public final BaseRequestOptions z(int fallbackResourceId) {
        return (CustomRequestBuilder) super.z(fallbackResourceId);
    }

    /**
     * Same arguments as RequestBuilder; CustomRequestManager.a creates these.
     */
    public CustomRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Changes only the disk cache strategy, to DiskCacheStrategy.b, and returns this subclass
     * type.
     */
    public final CustomRequestBuilder withCenterStrategy() {
        return (CustomRequestBuilder) super.e(DiskCacheStrategy.b);
    }
}
