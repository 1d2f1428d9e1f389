// Stand-in for com.google.firebase.components.ComponentRegistrar as R8 merged it (Firebase is not
// served here; the code names it components.ComponentRegistrar and its implementer overrides
// onTaskResult): compile-level.
package components;

public interface ComponentRegistrar {
    void onTaskResult(Object result);
}
