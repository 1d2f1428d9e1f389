// Stand-in for com.google.firebase.components.ComponentContainer (Firebase is not served here; the
// code names it container.ComponentContainer): compile-level.
package container;

import injection.ExecutorQualifier;

public interface ComponentContainer {
    <T> T getComponent(Class<T> type);

    Object getProvider(Class<?> type);

    Object getQualified(ExecutorQualifier qualified);
}
