// Stand-in for OkHttp's Headers as R8 merged it into app.core.MultiHolder (kind 5): built from a
// header builder. Only that merged library code uses it: compile-level stand-in.
package headers;

import components.HeaderBuilder;

import java.util.ArrayList;

public final class HeaderSet {
    public final ArrayList<String> namesAndValues;

    public HeaderSet(HeaderBuilder builder) {
        this.namesAndValues = new ArrayList<>(builder.namesAndValues);
    }
}
