// Stand-in for an AndroidX Activity internal the app's build named androidx.activity.j_2 (a holder of
// one pending Runnable, r), whose runnable R8 merged into app.listeners.DashboardTask (default kind).
// Compile-level only.
package androidx.activity;

public class j_2 {
    public Runnable r;
}
