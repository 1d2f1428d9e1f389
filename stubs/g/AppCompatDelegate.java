// Stand-in for androidx.appcompat.app.AppCompatDelegate's private static state (w = the live
// delegates as weak references, s = the requested app locales, v = whether the locales were
// synced), reached only from AppCompat's locale-sync task that R8 merged into
// app.ads.BackgroundTask (kind 2). The real AppCompat syncs its own locales; compile-level only.
package g;

import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class AppCompatDelegate {
    public static final Set<WeakReference<AppCompatDelegate>> w = new HashSet<>();
    public static LocaleListCompat s;
    public static boolean v;
}
