// Stand-in for the Google Mobile Ads client flags holder (play-services-ads is not served here),
// under the name StateHolder uses: shared.flags reads flag values (all at their defaults).
package adclient;

import com.google.android.gms.ads.internal.client.AdFlags;

public final class ClientSettings {
    public static final ClientSettings shared = new ClientSettings();

    public final AdFlags flags = new AdFlags();
}
