// Stand-in for an R8 synthetic outline (the StringBuilder concatenation helpers R8 pulls out of
// string '+' expressions). The app calls these at run time, so they do the concatenation.
package app.text;

public final class TextConcat {
    private TextConcat() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatNumber(String prefix, int number) {
        return prefix + number;
    }

    public static String appendAll(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
