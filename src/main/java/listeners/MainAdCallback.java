package listeners;

import app.listeners.ConsentUpdateHandler;

import com.galnonia.englishstories.activities.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent flow of MainActivity.requestConsent: once the consent information is updated, the
 * consent form is shown if one is required, and its dismissal goes to ConsentUpdateHandler, which
 * stores KEY_CAN_REQUEST_ADS and starts the ads when they are allowed.
 */
public final class MainAdCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public MainAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // This object also receives the dismissal. When no form is required, the listener is
        // called at once, so ConsentUpdateHandler runs on both paths.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, this);
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // A new handler is made for each dismissal. The error, null when the form raised none, is
        // passed on as it is.
        new ConsentUpdateHandler(activity).onConsentUpdated(error);
    }
}
