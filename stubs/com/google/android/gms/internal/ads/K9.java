// Stand-in for the Google Mobile Ads native ad implementation (play-services-ads is not served
// here), under the obfuscated name the code uses. No ad is ever served, so none is created; c is the
// icon image (its drawable in secondary).
package com.google.android.gms.internal.ads;

import app.ui.dispatch.DispatchWrapper;

public class K9 extends nativead.NativeAdHolder {
    public DispatchWrapper c;

    @Override
    public String e() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public s2.MediaContentImpl i() {
        return null;
    }

    @Override
    public void a() {
    }
}
