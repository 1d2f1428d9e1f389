// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl's package-private context field (A),
// reached only from the merged locale-sync task in app.ads.BackgroundTask. Compile-level only.
package g;

import android.content.Context;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    public Context A;
}
