// Stand-in for Lottie's private JSON string escapes (com.airbnb.lottie.parser.moshi.JsonUtf8Writer
// REPLACEMENT_CHARS), read by the JSON string writer R8 merged into app.core.ForwardingAdapter.
// Built the same way: control characters as \\u00XX, plus \" \\ \t \b \n \r \f.
package app.json;

public final class JsonEscapes {
    public static final String[] ESCAPES = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            ESCAPES[i] = String.format("\\u%04x", i);
        }
        ESCAPES['"'] = "\\\"";
        ESCAPES['\\'] = "\\\\";
        ESCAPES['\t'] = "\\t";
        ESCAPES['\b'] = "\\b";
        ESCAPES['\n'] = "\\n";
        ESCAPES['\r'] = "\\r";
        ESCAPES['\f'] = "\\f";
    }

    private JsonEscapes() {
    }
}
