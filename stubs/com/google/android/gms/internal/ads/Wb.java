// Stand-in for the Google Mobile Ads executors (play-services-ads is not served here), under the
// obfuscated name the code uses: b is the background executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Wb {
    public static final Executor b = Executors.newSingleThreadExecutor();

    private Wb() {
    }
}
