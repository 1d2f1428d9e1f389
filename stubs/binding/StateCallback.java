// Stand-in for a Firebase merged Deferred-handler lambda (Firebase is not served here; the code
// names it binding.StateCallback, built as new StateCallback(kind, holder)): compile-level, it
// drops the value.
package binding;

import app.inject.DeferredHandler;
import app.inject.ValueProvider;

public final class StateCallback implements DeferredHandler {

    public final int kind;
    public final Object holder;

    public StateCallback(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void handle(ValueProvider provider) {
    }
}
