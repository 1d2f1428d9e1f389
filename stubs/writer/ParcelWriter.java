// Stand-in for com.google.android.gms.common.internal.safeparcel.SafeParcelWriter (not served
// here), under the name the code uses. Only merged library code uses it: compile-level stand-in.
package writer;

public class ParcelWriter {
    public ParcelWriter(Object... args) {
    }

    public static <R> R beginHeader(Object... args) {
        return null;
    }

    public static <R> R finishHeader(Object... args) {
        return null;
    }

    public static <R> R writeHeader(Object... args) {
        return null;
    }

    public static <R> R writeString(Object... args) {
        return null;
    }
}
