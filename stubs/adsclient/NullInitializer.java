// Stand-in for the Google Mobile Ads "no ads" initializer (play-services-ads is not served here),
// under the name a merged library branch uses.
package adsclient;

import com.google.android.gms.internal.ads.d8;

public class NullInitializer {
    public d8 listener;
}
