// Stand-in for com.google.android.gms.ads.BaseAdView's container side (Google Mobile Ads is not
// served here), under the name a merged library branch uses.
package adsclient;

import android.view.ViewGroup;

public class AdContainer {
    public ViewGroup container;
}
