/*
 * Keeps at most one back callback for a view's OnBackInvokedDispatcher; register creates and
 * registers it, and unregister removes it and clears the field.
 */
package app.back;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public class BackCallbackRegistrar {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(BackEventListener backEventListener) {
        return new DispatchingBackCallback(0, backEventListener);
    }

    public void register(BackEventListener listener, View view, boolean inOverlay) {
        // A second register while one is held does nothing, even with a different listener or
        // view.
        if (callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        int priority =
                inOverlay ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT;
        // callback is stored before registering, and BackAnimationCallbackAdapter reads it to
        // decide whether to forward events.
        callback = createCallback(listener);
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public void unregister(View view) {
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            // With no dispatcher the field keeps its value, so a later register is still skipped.
            return;
        }
        dispatcher.unregisterOnBackInvokedCallback(callback);
        callback = null;
    }
}
