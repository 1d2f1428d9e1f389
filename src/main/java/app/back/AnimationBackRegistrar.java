/*
 * Registers back callbacks that also report start, progress and cancel events, by building
 * BackAnimationCallbackAdapter instead of the base class's invoke-only callback.
 */
package app.back;

import android.window.OnBackInvokedCallback;

public final class AnimationBackRegistrar extends BackCallbackRegistrar {

    @Override
    public final OnBackInvokedCallback createCallback(BackEventListener backEventListener) {
        return new BackAnimationCallbackAdapter(this, backEventListener);
    }
}
