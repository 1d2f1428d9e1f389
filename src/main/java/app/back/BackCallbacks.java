/*
 * Static helpers that cast an object to OnBackInvokedCallback and register a
 * DispatchingBackCallback at overlay priority, which runs ahead of default-priority callbacks.
 */
package app.back;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbacks {
    public static OnBackInvokedCallback toCallback(Object instance) {
        return (OnBackInvokedCallback) instance;
    }

    public static void registerCallback(OnBackInvokedDispatcher dispatcher, DispatchingBackCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
