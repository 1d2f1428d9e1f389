// Stand-in for com.google.android.gms.ads.AdRequest.Builder (Google Mobile Ads is not served here),
// under the name DetailArticleActivity uses: testDeviceIds is the list of test device ids.
package adclient;

import java.util.HashSet;
import java.util.Set;

public class AdRequestDraft {
    public final Set<String> testDeviceIds = new HashSet<>();
}
