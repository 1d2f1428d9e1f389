/*
 * SQLiteOpenHelper for the fixed file stories.db at the version the caller gives; onOpen and tag
 * are stored but not read by this class.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class StoriesDbHelper extends SQLiteOpenHelper {
    public Runnable onOpen;
    public String tag;
    public final Context context;
    public final String databaseName;

    public StoriesDbHelper(Context context, int version) {
        super(context, "stories.db", null, version, null);
        this.context = context;
        this.databaseName = "stories.db";
    }

    /**
     * Empty, so a freshly created database gets no STORIES table and a version bump changes no
     * schema.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
