// Stand-in for a WorkManager DAO insertion adapter (a generated Room class that is not public API),
// under the name MultiHolder uses (same package, no import). Only the merged WorkManager code uses
// it: compile-level stand-in.
package app.core;

import androidx.room.RoomDatabase;

public final class InsertAdapter {
    public final RoomDatabase database;
    public final int kind;

    public InsertAdapter(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
