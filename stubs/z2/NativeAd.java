// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads is not served here),
// in the package the code uses: e() headline, c() body, d() call to action, f() price,
// h() store, g() star rating, b() advertiser, i() media content, a() destroy.
package z2;

public abstract class NativeAd extends com.google.android.gms.ads.nativead.NativeAd {
    public abstract String e();

    public abstract String c();

    public abstract String d();

    public abstract String f();

    public abstract String h();

    public abstract Double g();

    public abstract String b();

    public abstract s2.MediaContentImpl i();

    public abstract void a();

    @Override
    public String getHeadline() {
        return e();
    }

    @Override
    public String getBody() {
        return c();
    }

    @Override
    public String getCallToAction() {
        return d();
    }

    @Override
    public String getPrice() {
        return f();
    }

    @Override
    public String getStore() {
        return h();
    }

    @Override
    public Double getStarRating() {
        return g();
    }

    @Override
    public String getAdvertiser() {
        return b();
    }

    @Override
    public void destroy() {
        a();
    }
}
