// Stand-in for com.google.android.ump.UserMessagingPlatform (User Messaging Platform is not served
// here). Consent is never required: a form "shown" dismisses at once with no error, on the main
// looper, and loadConsentForm hands back such a form.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ConsentForm NOT_REQUIRED_FORM = new ConsentForm() {
        @Override
        public void show(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
            dismiss(listener);
        }
    };

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return ump.ConsentFormProvider.get(context).consentForm;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        dismiss(listener);
    }

    /**
     * No privacy options form is shown; the listener hears a null error.
     */
    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        dismiss(listener);
    }

    /**
     * The context is ignored and onFailure is never called, whereas the real method loads a form
     * from the service and can fail.
     */
    public static void loadConsentForm(Context context, final OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onSuccess.onConsentFormLoadSuccess(NOT_REQUIRED_FORM);
            }
        });
    }

    private static void dismiss(final ConsentForm.OnConsentFormDismissedListener listener) {
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentFormDismissed(null);
            }
        });
    }
}
