// Stand-in for the User Messaging Platform's ConsentInformation implementation (UMP is not served
// here), under the name MainActivity uses. The consent status is kept in the app's shared
// preferences like the real SDK keeps it; an update always ends with "not required", so
// canRequestAds() is false before the first update and true after it (and on later starts).
package ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class ConsentForm implements ConsentInformation {
    private static final String PREFS = "ump_stand_in";
    private static final String KEY_STATUS = "consent_status";

    public final Object lock = new Object();
    public boolean requestPending;
    public final ConsentFormProvider provider;

    ConsentForm(ConsentFormProvider provider) {
        this.provider = provider;
    }

    private SharedPreferences prefs() {
        return provider.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Records the answer of a consent information update: no consent is required. */
    public void setConsentStatusNotRequired() {
        prefs().edit().putInt(KEY_STATUS, ConsentStatus.NOT_REQUIRED).apply();
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        synchronized (lock) {
            requestPending = true;
        }
        ((java.util.concurrent.Executor) provider.executor)
                .execute(new consent.ConsentRequest(provider, activity, params, onSuccess, onFailure));
    }

    @Override
    public void reset() {
        prefs().edit().remove(KEY_STATUS).apply();
    }

    @Override
    public int getConsentStatus() {
        return prefs().getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
    }

    @Override
    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    @Override
    public boolean isConsentFormAvailable() {
        // Fixed false here; the real SDK reports true once an update finds a form to show.
        return false;
    }

    @Override
    public int getPrivacyOptionsRequirementStatus() {
        // Fixed here; the real SDK can also report REQUIRED or UNKNOWN.
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
