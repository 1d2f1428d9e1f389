// Stand-in for a Firestore schema-migration holder (Cloud Firestore is not served here; the app's
// build gave it this short name): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package e1;

public class b_2 {
    /** The persistence (N4.SQLitePersistence). */
    public Object r;
}
