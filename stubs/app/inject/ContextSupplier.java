// Stand-in for a Google library DI provider interface (getApplication), implemented by the merged
// app.core2.DelayedAction. Compile-level only.
package app.inject;

public interface ContextSupplier {
    Object getApplication();
}
