/*
 * Opens a database from the StoriesDbHelper held in holder.target and hands it to a DatabaseTask.
 * The database is read-only or writable depending on mode.
 */
package app.db;

import app.core2.DelayedAction2;

import android.database.sqlite.SQLiteDatabase;

public final class DbRunnable implements Runnable {
    public final int mode;
    public final DelayedAction2 holder;
    public final DatabaseTask task;

    public DbRunnable(DelayedAction2 holder, DatabaseTask databaseTask, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.task = databaseTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StoriesDbHelper storiesDbHelper;
        SQLiteDatabase database;
        int mode = this.mode;
        DelayedAction2 holder = this.holder;
        // Mode 0 reads, any other mode writes
        switch (mode) {
            case 0:
                // holder.target must be a StoriesDbHelper here, or the cast throws
                // ClassCastException.
                storiesDbHelper = (StoriesDbHelper) holder.target;
                database = storiesDbHelper.getReadableDatabase();
                break;
            default:
                storiesDbHelper = (StoriesDbHelper) holder.target;
                database = storiesDbHelper.getWritableDatabase();
                break;
        }
        // The task runs on the calling thread and receives the database, which is not closed
        // afterwards.
        this.task.apply(database);
    }
}
