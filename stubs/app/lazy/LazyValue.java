// Stand-in for com.google.firebase.components.Lazy (a com.google.firebase.inject.Provider; Firebase
// is not served here; the code names it app.lazy.LazyValue): the value is made on first get().
package app.lazy;

import java.util.concurrent.Callable;

import app.inject.ValueProvider;

public final class LazyValue implements ValueProvider {

    private final Callable<?> factory;
    private volatile Object value;

    public LazyValue(Callable<?> factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        // A null result is recomputed on each get(), unlike Firebase's Lazy.
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    try {
                        value = factory.call();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return value;
    }
}
