// Stand-in for com.google.android.gms.common.Feature (not served here), under the name the code
// uses. Only merged library code uses it: compile-level stand-in.
package api;

public class ApiKey {
    public ApiKey(Object... args) {
    }
}
