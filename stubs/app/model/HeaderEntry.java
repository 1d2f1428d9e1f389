// Stand-in for an unidentified library header entry (name/value), built by the header setter R8
// merged into app.core.ForwardingAdapter. Compile-level only.
package app.model;

public class HeaderEntry {
    public final String name;
    public final String value;

    private HeaderEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static HeaderEntry of(String name, String value) {
        return new HeaderEntry(name, value);
    }
}
