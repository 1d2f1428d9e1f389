/*
 * Callback contract for work run against an open SQLiteDatabase.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseTask {
    void apply(SQLiteDatabase database);
}
