// Stand-in for Material's EndIconDelegate (package-private in com.google.android.material.textfield),
// whose end-icon click R8 merged into app.listeners.ActionClickListener (kind 3). Compile-level only.
package inputfield;

public interface Togglable {
    void toggle();
}
