// Stand-in for com.google.firebase.firestore.util.Logger (Cloud Firestore is not served here; the
// app's build gave it this short name): compile-level, for the SDK code merged into
// app.listeners.DashboardTask.
package p5;

public final class u_2 {
    private u_2() {
    }

    /** log(level, tag, format, args). */
    public static void k(int level, String tag, String format, Object... args) {
    }

    /** debug(tag, format, args). */
    public static void i(String tag, String format, Object... args) {
    }
}
