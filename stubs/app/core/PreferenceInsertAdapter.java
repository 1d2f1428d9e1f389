// Stand-in for WorkManager's PreferenceDao_Impl insertion adapter (a generated Room class that is
// not public API), under the name ForwardingAdapter uses (same package, no import). Only the merged
// WorkManager code uses it (the real DAO in work-runtime runs instead): compile-level stand-in.
package app.core;

import androidx.room.RoomDatabase;

public final class PreferenceInsertAdapter {
    public final RoomDatabase database;
    public final int kind;

    public PreferenceInsertAdapter(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void insert(Object entity) {
    }
}
