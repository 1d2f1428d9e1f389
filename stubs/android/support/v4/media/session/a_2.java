// Stand-in for an R8-merged static-helper class named android.support.v4.media.session.a_2 (not
// served here). Its firebase-database part (ServerValues: h = generateServerValues, m / l = resolve
// deferred values of an overwrite / a merge) is compile-level: no server values are resolved.
package android.support.v4.media.session;

import java.util.HashMap;

public final class a_2 {

    private a_2() {
    }

    public static HashMap h(functions.Provider clock) {
        HashMap values = new HashMap();
        values.put("timestamp", clock == null ? System.currentTimeMillis() : clock.millis());
        return values;
    }

    public static snapshot.ValueNode m(snapshot.ValueNode node, resolve.DeferredValueProvider provider, HashMap serverValues) {
        // Returned unresolved; Firebase replaces the server-value placeholders.
        return node;
    }

    public static core.MergeSet l(core.MergeSet merge, core.SyncTree tree, core.NodePath path, HashMap serverValues) {
        return merge;
    }
}
