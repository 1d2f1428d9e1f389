// Stand-in for OkHttp's Headers.Builder as R8 merged it into app.core.MultiHolder (kind 5). Only
// that merged library code uses it: compile-level stand-in.
package components;

import java.util.ArrayList;

public final class HeaderBuilder {
    public final ArrayList<String> namesAndValues = new ArrayList<>();
}
