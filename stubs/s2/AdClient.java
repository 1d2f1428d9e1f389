// Stand-in for the Google Mobile Ads client singleton (play-services-ads is not served here), in
// the package the code uses: d.c reads flag values (all at their defaults).
package s2;

import com.google.android.gms.ads.internal.client.AdFlags;

public final class AdClient {
    public static final AdClient d = new AdClient();

    public final AdFlags c = new AdFlags();
}
