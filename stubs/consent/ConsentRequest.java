// Stand-in for the User Messaging Platform's consent-info-update job (UMP is not served here), under
// the name MainActivity uses. Nothing is fetched: the answer is "consent not required"; it is stored
// and the success listener is called (on the thread the provider's executor runs it on, the main
// looper).
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import ump.ConsentForm;
import ump.ConsentFormProvider;

public final class ConsentRequest implements Runnable {
    private final ConsentFormProvider provider;
    private final Activity activity;
    private final ConsentRequestParameters parameters;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;
    private final ConsentInformation.OnConsentInfoUpdateFailureListener onFailure;

    public ConsentRequest(ConsentFormProvider provider, Activity activity, ConsentRequestParameters parameters,
            ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
            ConsentInformation.OnConsentInfoUpdateFailureListener onFailure) {
        this.provider = provider;
        this.activity = activity;
        this.parameters = parameters;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        ConsentForm info = provider.consentForm;
        info.setConsentStatusNotRequired();
        synchronized (info.lock) {
            info.requestPending = false;
        }
        // The failure listener is never called here; UMP calls it when the update request fails.
        if (onSuccess != null) {
            onSuccess.onConsentInfoUpdateSuccess();
        }
    }
}
