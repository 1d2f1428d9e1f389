// Stand-in for com.google.android.gms.common.util.Clock (not served here), under the name the code
// uses. Only merged library code uses it: compile-level stand-in.
package app.metrics;

public class Metrics {
    public Metrics(Object... args) {
    }
}
