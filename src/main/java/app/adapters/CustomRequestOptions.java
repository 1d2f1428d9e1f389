/*
 * Subclass of Glide's RequestOptions whose option methods return this type, so chains built on it
 * keep the narrower type. Each override calls the superclass and casts the result; this works
 * because superclass methods return this object, or a clone of it, whose runtime class is
 * unchanged. CustomRequestManager relies on applyOptions to turn plain options into this type
 * before storing them.
 */
package app.adapters;

import android.content.res.Resources;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class CustomRequestOptions extends RequestOptions {

    @Override
    public final RequestOptions transform(com.bumptech.glide.load.Transformation target) {
        return (CustomRequestOptions) super.transform(target);
    }

    @Override
    public final RequestOptions dontTransform() {
        return (CustomRequestOptions) super.dontTransform();
    }

    public final CustomRequestOptions applyOptions(BaseRequestOptions options) {
        // Same as apply(options) but declared to return CustomRequestOptions, so callers need no cast.
        return (CustomRequestOptions) super.apply(options);
    }

    /**
     * Values set in options override matching ones already here, and values it leaves unset keep
     * their current setting.
     */
    @Override
    public final RequestOptions apply(BaseRequestOptions options) {
        return (CustomRequestOptions) super.apply(options);
    }

    /**
     * After this, each later option call first clones, so a shared instance is not changed in
     * place.
     */
    @Override
    public final RequestOptions autoClone() {
        return (CustomRequestOptions) super.autoClone();
    }

    /**
     * Changes to the copy leave this instance alone.
     */
    @Override
    public final RequestOptions clone() {
        return (CustomRequestOptions) super.clone();
    }

    public final Object cloneObject() {
        // The same as clone().
        return (CustomRequestOptions) super.clone();
    }

    @Override
    public final RequestOptions decode(Class clazz) {
        return (CustomRequestOptions) super.decode(clazz);
    }

    @Override
    public final RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (CustomRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final RequestOptions downsample(DownsampleStrategy strategy) {
        // Sets the DownsampleStrategy.OPTION option to the strategy.
        return (CustomRequestOptions) super.set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final RequestOptions error(int errorId) {
        return (CustomRequestOptions) super.error(errorId);
    }

    /**
     * Once locked, Glide throws on further changes unless auto-clone is on.
     */
    @Override
    public final RequestOptions lock() {
        // Locks the options and returns this object.
        super.lock();
        return this;
    }

    @Override
    public final RequestOptions optionalCenterCrop() {
        return (CustomRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final RequestOptions optionalCenterInside() {
        return (CustomRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final RequestOptions optionalFitCenter() {
        return (CustomRequestOptions) super.optionalFitCenter();
    }

    /**
     * Width and height are the target size in pixels.
     */
    @Override
    public final RequestOptions override(int overrideWidth, int overrideHeight) {
        return (CustomRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public final RequestOptions placeholder(int placeholderId) {
        return (CustomRequestOptions) super.placeholder(placeholderId);
    }

    /**
     * Optional transformations skip resource types that cannot be transformed instead of failing.
     */
    @Override
    public final RequestOptions optionalCircleCrop() {
        return (CustomRequestOptions) super.optionalCircleCrop();
    }

    /**
     * Options are keyed by Option, so setting one again replaces the earlier value.
     */
    @Override
    public final RequestOptions set(Option key, Object value) {
        return (CustomRequestOptions) super.set(key, value);
    }

    @Override
    public final RequestOptions signature(Key key) {
        return (CustomRequestOptions) super.signature(key);
    }

    @Override
    public final RequestOptions sizeMultiplier(float sizeMultiplier) {
        return (CustomRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Keeps decoded bitmaps out of the hardware config, for pixels that are read or drawn in
     * software.
     */
    @Override
    public final RequestOptions disallowHardwareConfig() {
        return (CustomRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public final RequestOptions theme(Resources.Theme theme) {
        return (CustomRequestOptions) super.theme(theme);
    }
}
