// Stand-in for a package-private end-icon delegate of com.google.android.material.textfield (the
// app's build gave it this short name), whose runnable R8 merged into app.listeners.DashboardTask
// (kind 10; t(show) animates the icon). Compile-level only.
package L3;

public class d_2 {
    public void t(boolean show) {
    }
}
