// Stand-in for androidx.appcompat.app.AppLocalesStorageHelper (package-private), whose
// readLocales(Context) the merged locale-sync task in app.ads.BackgroundTask calls. Compile-level
// only: it reports no stored locales.
package E;

import android.content.Context;

public final class AppLocalesStorageHelper {
    private AppLocalesStorageHelper() {
    }

    public static String e(Context context) {
        return "";
    }
}
