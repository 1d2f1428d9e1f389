// Stand-in for com.google.android.gms.ads.AdRequest.Builder (Google Mobile Ads is not served here),
// in the package MixedAdAdapter uses: d is the list of test device ids.
package s2;

import java.util.HashSet;
import java.util.Set;

public class AdRequestBuilder {
    public final Set<String> d = new HashSet<>();
}
