package app.adapters;

import android.content.res.Resources;

import bitmap.BitmapTransformation;
import bitmap.DownsampleStrategy;
import engine.DiskCacheStrategy;
import load.Key;
import load.Option;
import request.BaseRequestOptions;
import request.RequestOptions;

/**
 * Overrides narrow each return to CustomRequestOptions so chained calls keep this type; each cast
 * requires the super call to return an instance of this class.
 */
public final class CustomRequestOptions extends RequestOptions {

    @Override
    public final BaseRequestOptions C(BitmapTransformation target) {
        // Delegates to B with true rather than to super.C.
        return (CustomRequestOptions) super.B(target, true);
    }

    @Override
    public final BaseRequestOptions E() {
        return (CustomRequestOptions) super.E();
    }

    public final CustomRequestOptions applyOptions(BaseRequestOptions options) {
        // Same as a(options) but declared to return CustomRequestOptions, so callers need no cast.
        return (CustomRequestOptions) super.a(options);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions options) {
        return (CustomRequestOptions) super.a(options);
    }

    @Override
    public final BaseRequestOptions b() {
        return (CustomRequestOptions) super.b();
    }

    @Override
    public final BaseRequestOptions c_4() {
        return (CustomRequestOptions) super.c_4();
    }

    @Override
    public final Object clone() {
        // clone goes through c_4 instead of Object.clone, so it gets the same result as c_4.
        return (CustomRequestOptions) super.c_4();
    }

    @Override
    public final BaseRequestOptions d(Class clazz) {
        return (CustomRequestOptions) super.d(clazz);
    }

    @Override
    public final BaseRequestOptions e(DiskCacheStrategy strategy) {
        return (CustomRequestOptions) super.e(strategy);
    }

    @Override
    public final BaseRequestOptions f(DownsampleStrategy strategy) {
        // f is routed through u with DownsampleStrategy.OPTION as the key.
        return (CustomRequestOptions) super.u(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final BaseRequestOptions g(int errorId) {
        return (CustomRequestOptions) super.g(errorId);
    }

    @Override
    public final BaseRequestOptions j() {
        // Sets J on this object directly and returns it without calling super.
        this.J = true;
        return this;
    }

    @Override
    public final BaseRequestOptions k() {
        return (CustomRequestOptions) super.k();
    }

    @Override
    public final BaseRequestOptions l() {
        return (CustomRequestOptions) super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return (CustomRequestOptions) super.m();
    }

    @Override
    public final BaseRequestOptions o(int overrideWidth, int overrideHeight) {
        return (CustomRequestOptions) super.o(overrideWidth, overrideHeight);
    }

    @Override
    public final BaseRequestOptions p(int placeholderId) {
        return (CustomRequestOptions) super.p(placeholderId);
    }

    @Override
    public final BaseRequestOptions q() {
        return (CustomRequestOptions) super.q();
    }

    @Override
    public final BaseRequestOptions u(Option key, Object value) {
        return (CustomRequestOptions) super.u(key, value);
    }

    @Override
    public final BaseRequestOptions v(Key key) {
        return (CustomRequestOptions) super.v(key);
    }

    @Override
    public final BaseRequestOptions w(float sizeMultiplier) {
        return (CustomRequestOptions) super.w(sizeMultiplier);
    }

    @Override
    public final BaseRequestOptions x() {
        return (CustomRequestOptions) super.x();
    }

    @Override
    public final BaseRequestOptions y(Resources.Theme theme) {
        return (CustomRequestOptions) super.y(theme);
    }
}
