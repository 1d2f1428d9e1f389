// Stand-in for an R8 synthetic outline (StringBuilder concatenation helpers R8 pulls out of string
// '+' expressions). The callers build messages with it at run time, so it concatenates.
package app.strings;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder builder(String a, Object b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
