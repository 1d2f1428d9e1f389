package callbacks;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Failure side of MainActivity's consent update: the error is only logged, and ads stay as the
 * stored KEY_CAN_REQUEST_ADS left them.
 */
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // Logged under MainActivity's tag, with the error code before the message. Nothing is
        // retried.
        Log.w("MainActivity", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
    }
}
