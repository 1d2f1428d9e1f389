// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses. Only merged library code uses it: compile-level stand-in.
package com.google.android.gms.internal.ads;

public class P3_2 implements android.content.pm.PackageManager.OnChecksumsReadyListener {
    public P3_2(Object... args) {
    }

    @Override
    public void onChecksumsReady(java.util.List<android.content.pm.ApkChecksum> checksums) {
    }
}
