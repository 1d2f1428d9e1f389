// Stand-in for an R8 synthetic outline (string '+' concatenation of a text and a number), used by
// app.adapters.ArticleAdapter to build drawable names at run time.
package text;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String prefix, int number) {
        return prefix + number;
    }
}
