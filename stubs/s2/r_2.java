// Stand-in for the Google Mobile Ads client singleton (play-services-ads is not served here), under
// the obfuscated name the code uses: d.c reads flag values (all at their defaults).
package s2;

import com.google.android.gms.ads.internal.client.AdFlags;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final AdFlags c = new AdFlags();
}
