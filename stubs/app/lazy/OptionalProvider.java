// Stand-in for com.google.firebase.components.OptionalProvider (Firebase is not served here; the
// code names it app.lazy.OptionalProvider): compile-level, the fields merged provide() code uses.
package app.lazy;

import app.inject.DeferredHandler;
import app.inject.ValueProvider;

public final class OptionalProvider {

    public static final ValueProvider EMPTY = () -> null;

    public DeferredHandler handler;
    public ValueProvider delegate = EMPTY;
}
