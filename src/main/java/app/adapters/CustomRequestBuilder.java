/*
 * Subclass of Glide's RequestBuilder whose option and load methods return this type, so a chain
 * started from CustomRequestManager stays a CustomRequestBuilder. Each override calls the
 * superclass and casts the result; the cast holds because those methods return this builder or a
 * copy made by clone, which keeps the runtime class. A few extra methods repeat apply and clone
 * under other names or return types, and withCenterStrategy adds a shortcut for one disk cache
 * setting.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import app.listeners.QuoteImageLoadListener;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class CustomRequestBuilder extends RequestBuilder {

    @Override
    public final RequestBuilder transform(com.bumptech.glide.load.Transformation target) {
        return (CustomRequestBuilder) super.transform(target);
    }

    @Override
    public final RequestBuilder dontTransform() {
        return (CustomRequestBuilder) super.dontTransform();
    }

    /**
     * Adds to any listeners already set, while listener replaces them all.
     */
    @Override
    public final RequestBuilder addListener(RequestListener requestListener) {
        return (CustomRequestBuilder) super.addListener(requestListener);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions requestOptions) {
        return (CustomRequestBuilder) super.apply(requestOptions);
    }

    /**
     * Changes to the copy leave this builder untouched, so one configured builder can seed several
     * requests.
     */
    @Override
    public final RequestBuilder clone() {
        return (CustomRequestBuilder) super.clone();
    }

    @Override
    public final RequestBuilder listener(RequestListener resourceCallback) {
        return (CustomRequestBuilder) super.listener(resourceCallback);
    }

    /**
     * The argument becomes the request's model, and its type decides which loader Glide uses to
     * fetch it.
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
    public final RequestBuilder load(Integer resourceId) {
        return (CustomRequestBuilder) super.load(resourceId);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (CustomRequestBuilder) super.load(model);
    }

    @Override
    public final RequestBuilder load(String url) {
        return (CustomRequestBuilder) super.load(url);
    }

    @Override
    public final RequestBuilder dontAnimate() {
        return (CustomRequestBuilder) super.dontAnimate();
    }

    public final BaseRequestOptions a(BaseRequestOptions options) {
        // The same as apply(options).
        return (CustomRequestBuilder) super.apply(options);
    }

    public final BaseRequestOptions c_4() {
        // The same as clone().
        return (CustomRequestBuilder) super.clone();
    }

    /**
     * Gives the same copy as clone but typed as Object.
     */
    public final Object cloneObject() {
        return (CustomRequestBuilder) super.clone();
    }

    @Override
    public final RequestBuilder decode(Class clazz) {
        return (CustomRequestBuilder) super.decode(clazz);
    }

    @Override
    public final RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (CustomRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final RequestBuilder downsample(DownsampleStrategy strategy) {
        // Sets the DownsampleStrategy.OPTION option to the strategy.
        return (CustomRequestBuilder) super.set(DownsampleStrategy.OPTION, strategy);
    }

    /**
     * The resource is shown in place of the image when the load fails.
     */
    @Override
    public final RequestBuilder error(int errorId) {
        return (CustomRequestBuilder) super.error(errorId);
    }

    @Override
    public final RequestBuilder lock() {
        // Locks the options and returns this object.
        super.lock();
        return this;
    }

    /**
     * The optional variants skip resource types Glide cannot transform instead of failing the
     * request.
     */
    @Override
    public final RequestBuilder optionalCenterCrop() {
        return (CustomRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final RequestBuilder optionalCenterInside() {
        return (CustomRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final RequestBuilder optionalFitCenter() {
        return (CustomRequestBuilder) super.optionalFitCenter();
    }

    /**
     * Width and height are the target size in pixels that Glide decodes to.
     */
    @Override
    public final RequestBuilder override(int overrideWidth, int overrideHeight) {
        return (CustomRequestBuilder) super.override(overrideWidth, overrideHeight);
    }

    /**
     * The resource is shown while the load is still running.
     */
    @Override
    public final RequestBuilder placeholder(int placeholderId) {
        return (CustomRequestBuilder) super.placeholder(placeholderId);
    }

    @Override
    public final RequestBuilder optionalCircleCrop() {
        return (CustomRequestBuilder) super.optionalCircleCrop();
    }

    /**
     * Setting an Option that already has a value replaces it.
     */
    @Override
    public final RequestBuilder set(Option key, Object value) {
        return (CustomRequestBuilder) super.set(key, value);
    }

    @Override
    public final RequestBuilder signature(Key key) {
        return (CustomRequestBuilder) super.signature(key);
    }

    @Override
    public final RequestBuilder sizeMultiplier(float sizeMultiplier) {
        return (CustomRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Keeps decoded bitmaps out of the hardware config, which is needed when pixels must be read
     * or drawn in software.
     */
    @Override
    public final RequestBuilder disallowHardwareConfig() {
        return (CustomRequestBuilder) super.disallowHardwareConfig();
    }

    /**
     * The theme is used to resolve theme-dependent drawables such as placeholders.
     */
    @Override
    public final RequestBuilder theme(Resources.Theme theme) {
        return (CustomRequestBuilder) super.theme(theme);
    }

    @Override
    public final RequestBuilder timeout(int fallbackResourceId) {
        return (CustomRequestBuilder) super.timeout(fallbackResourceId);
    }

    /**
     * Same arguments as RequestBuilder; CustomRequestManager.as creates these.
     */
    public CustomRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Changes only the disk cache strategy, to DiskCacheStrategy.AUTOMATIC, and returns this subclass
     * type.
     */
    public final CustomRequestBuilder withCenterStrategy() {
        // AUTOMATIC lets Glide pick what to store on disk according to the source of the data.
        return (CustomRequestBuilder) super.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }
}
