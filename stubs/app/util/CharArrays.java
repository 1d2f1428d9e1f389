// Stand-in for a library's shared char buffer (an R8-merged static), read by the merged
// app.dispatch.BaseDispatcher. Compile-level only.
package app.util;

public final class CharArrays {
    public static final char[] BUFFER = new char[0];

    private CharArrays() {
    }
}
