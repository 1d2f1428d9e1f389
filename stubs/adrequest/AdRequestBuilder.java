// Stand-in for com.google.android.gms.ads.AdRequest.Builder (Google Mobile Ads is not served here),
// under the name MainActivity and StoryListAdapter use: testDevices is the list of test device ids.
package adrequest;

import java.util.HashSet;
import java.util.Set;

public class AdRequestBuilder {
    public final Set<String> testDevices = new HashSet<>();
}
