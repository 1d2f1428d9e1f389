// Stand-in for the app's MobileAds initialisation listener (an R8 lambda class, in the package
// app.ads.BackgroundTask uses): the app does nothing when initialisation completes.
package R;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
