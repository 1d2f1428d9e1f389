// Stand-in for the Google Mobile Ads client flags holder (play-services-ads is not served here),
// under the name ForwardingAdapter uses: instance.store reads flag values (all at their defaults).
package app.flags;

import com.google.android.gms.ads.internal.client.AdFlags;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final AdFlags store = new AdFlags();
}
