// Stand-in for a Firebase merged Deferred-handler lambda (Firebase is not served here; the code
// names it handlers.ResultHandler, built as new ResultHandler(kind)): compile-level, it drops the
// value.
package handlers;

import app.inject.DeferredHandler;
import app.inject.ValueProvider;

public final class ResultHandler implements DeferredHandler {

    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void handle(ValueProvider provider) {
    }
}
