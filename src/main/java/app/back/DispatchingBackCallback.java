/*
 * Adapts several kinds of back handler to a single OnBackInvokedCallback, with type choosing how
 * target is cast and called.
 */
package app.back;

import android.window.OnBackInvokedCallback;

import appcompat.BackPressDelegate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchingBackCallback implements OnBackInvokedCallback {
    // Selects how the target is invoked when back is triggered
    public final int type;
    public final Object target;

    public DispatchingBackCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // Type 0 expects a BackEventListener, 1 a Kotlin Function0, 2 a BackPressDelegate, and any
        // other value a Runnable; a target of another class throws ClassCastException here.
        switch (this.type) {
            case 0:
                ((BackEventListener) this.target).onBackInvoked();
                return;

            case 1: {
                Function0 onBackInvoked = (Function0) this.target;
                // Throws if target is null.
                Intrinsics.checkNotNullParameter(onBackInvoked, "$onBackInvoked");
                onBackInvoked.invoke();
                return;
            }

            case 2: {
                ((BackPressDelegate) this.target).onBackPressed();
                return;
            }

            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}
