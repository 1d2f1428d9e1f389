// Stand-in for the Google Mobile Ads client flags holder (play-services-ads is not served here),
// under the name DetailArticleActivity, MainActivity and StateHolder use: INSTANCE.flags reads flag
// values (all at their defaults).
package adclient;

import com.google.android.gms.ads.internal.client.AdFlags;

public final class AdClientHolder {
    public static final AdClientHolder INSTANCE = new AdClientHolder();

    public final AdFlags flags = new AdFlags();
}
