// Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform is not served here): the
// form is never required, so show() dismisses at once with no error.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
