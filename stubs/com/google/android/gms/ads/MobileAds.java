// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads is not served here):
// initialisation does no work and completes at once; the listener is called on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener == null) {
            return;
        }
        // Posted at once; the library calls back only after its adapters finish starting.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
