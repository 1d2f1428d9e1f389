// Stand-in for a Google class of several kinds that the code names
// com.google.android.gms.internal.ads.A_2 (not served here): kind 5 is
// com.google.android.gms.ads.VideoOptions.Builder (field r = startMuted), kind 6 a firebase-database
// persistence manager. Compile-level: kind and the field the code sets.
package com.google.android.gms.internal.ads;

public final class A_2 {

    public final int kind;
    public boolean r;

    public A_2(int kind) {
        this.kind = kind;
    }
}
