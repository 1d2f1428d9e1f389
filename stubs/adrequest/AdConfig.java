// Stand-in for the Google Mobile Ads client flags holder (play-services-ads is not served here),
// under the name MainActivity uses: instance.flags reads flag values (all at their defaults).
package adrequest;

import com.google.android.gms.ads.internal.client.AdFlags;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public final AdFlags flags = new AdFlags();
}
