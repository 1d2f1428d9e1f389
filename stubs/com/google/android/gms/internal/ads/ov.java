// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// obfuscated name the code uses (future callback). Only merged library code uses it: compile-level
// stand-in.
package com.google.android.gms.internal.ads;

public interface ov {

    default <R> R D(Object... args) {
        return null;
    }

    default void D(Throwable throwable) {
    }

    default void a() {
    }

    default Object b() {
        return null;
    }

    default void d(Exception e) {
    }

    default void e(Object obj) {
    }

    default void i(Object result) {
    }

    default com.google.android.gms.internal.ads.nu q(int index, com.google.android.gms.internal.ads.Eg group, int[] values) {
        return null;
    }

    default void h(Object obj) {
    }
}
