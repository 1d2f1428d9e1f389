/*
 * Passes platform predictive-back events to a BackEventListener, wrapping each BackEvent in
 * BackEventCompat.
 */
package app.back;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

public final class BackAnimationCallbackAdapter implements OnBackAnimationCallback {
    public final AnimationBackRegistrar owner;
    public final BackEventListener listener;

    public BackAnimationCallbackAdapter(AnimationBackRegistrar owner, BackEventListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onBackCancelled() {
        // owner.callback is non-null only between register and unregister, so start, progress and
        // cancel are dropped outside that window.
        if (owner.callback != null) {
            listener.onBackCancelled();
        }
    }

    @Override
    public final void onBackInvoked() {
        // Unlike the other events, invoke is forwarded without checking the registration.
        listener.onBackInvoked();
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        if (owner.callback != null) {
            listener.onBackProgressed(new BackEventCompat(backEvent));
        }
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        if (owner.callback != null) {
            listener.onBackStarted(new BackEventCompat(backEvent));
        }
    }
}
