/*
 * Receives the four phases of a predictive back gesture, with progress events wrapped as
 * BackEventCompat.
 */
package app.back;

import androidx.activity.BackEventCompat;

public interface BackEventListener {
    void onBackCancelled();

    void onBackInvoked();

    void onBackProgressed(BackEventCompat backEvent);

    void onBackStarted(BackEventCompat backEvent);
}
