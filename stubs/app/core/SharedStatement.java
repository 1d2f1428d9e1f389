// Stand-in for a WorkManager DAO shared SQL statement (a generated Room class that is not public
// API), under the name MultiHolder uses (same package, no import). Only the merged WorkManager code
// uses it: compile-level stand-in.
package app.core;

import androidx.room.RoomDatabase;

public final class SharedStatement {
    public final RoomDatabase database;
    public final int kind;

    public SharedStatement(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
