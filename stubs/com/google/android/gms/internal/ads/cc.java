// Stand-in for the Google Mobile Ads client logger (play-services-ads is not served here), under
// the obfuscated name the code uses: each method writes to logcat under the tag "Ads".
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class cc {
    private static final String TAG = "Ads";

    private cc() {
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void b(String message, Throwable t) {
        Log.d(TAG, message, t);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void f(String message) {
        Log.i(TAG, message);
    }

    public static void g(String message) {
        Log.w(TAG, message);
    }

    public static void g(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void h(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void h(String message) {
        Log.w(TAG, message);
    }

    public static void i(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
