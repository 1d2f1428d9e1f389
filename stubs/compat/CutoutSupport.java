// Stand-in for user-messaging-platform (R8 API outline) (not served here), under the name the code
// uses. Only merged library code uses it: compile-level stand-in.
package compat;

public class CutoutSupport {
    public CutoutSupport(Object... args) {
    }

    public static <R> R verify(Object... args) {
        return null;
    }
}
