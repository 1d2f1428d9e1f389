// Stand-in for com.google.firebase.firestore.core.UserData.ParseContext (Cloud Firestore is not
// served here; the code names it com.bumptech.glide.manager.r_2): compile-level, for the SDK's
// user-data parser in app.core2.DelayedAction.
package com.bumptech.glide.manager;

import app.model.FieldPathRef;
import app.parsing.ParseState;

public final class r_2 {
    public final int kind;
    /** The ParseAccumulator. */
    public final Object s;
    /** The field path being parsed (null inside arrays). */
    public final Object t;
    /** True for the elements of an array. */
    public final boolean r;

    /** Kind 15: the RTDB connection's host info (host, namespace, secure). */
    public r_2(int kind, String host, String namespace, boolean secure) {
        this.kind = kind;
        this.s = host;
        this.t = namespace;
        this.r = secure;
    }

    public r_2(int kind, ParseState accumulator, FieldPathRef path, boolean arrayElement) {
        this.kind = kind;
        this.s = accumulator;
        this.t = path;
        this.r = arrayElement;
    }

    /** Whether field values (sentinels, "__" names) are accepted here. */
    public boolean f0() {
        return true;
    }

    /** The error to throw for invalid data at this path. */
    public RuntimeException b0(String reason) {
        // Omits the " (found in field ...)" suffix Firestore adds for a non-empty path.
        return new IllegalArgumentException("Invalid data. " + reason);
    }
}
