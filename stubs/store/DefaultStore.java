// Stand-in for com.google.android.gms.common.GoogleApiAvailability.getInstance() (Play services is
// not served here), under the name the availability cache merged into
// app.ui.dispatch.DispatchWrapper (default kind) uses. Compile-level.
package store;

public final class DefaultStore {
    public static final DefaultStore INSTANCE = new DefaultStore();

    private DefaultStore() {
    }
}
