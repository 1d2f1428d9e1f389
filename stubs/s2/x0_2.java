// Stand-in for com.google.android.gms.ads.AdRequest.Builder (Google Mobile Ads is not served here),
// under the name MixedAdAdapter uses: d is the list of test device ids.
package s2;

import java.util.HashSet;
import java.util.Set;

public class x0_2 {
    public final Set<String> d = new HashSet<>();
}
