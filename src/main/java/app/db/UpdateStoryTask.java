/*
 * Sets one column of one STORIES row through a raw SQL update built from three strings.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class UpdateStoryTask implements DatabaseTask {
    public String column;
    public String value;
    public String storyId;

    /**
     * column, value and storyId are spliced into the SQL text as they are, so value must already
     * be a SQL literal such as 1 or a quoted string.
     */
    public UpdateStoryTask(String column, String value, String storyId) {
        this.column = column;
        this.value = value;
        this.storyId = storyId;
    }

    /**
     * Leaves all fields null; they must be assigned before apply runs.
     */
    public UpdateStoryTask() {
    }

    @Override // app.db.DatabaseTask
    public void apply(SQLiteDatabase db) {
        // The update only runs once the cursor is moved
        Cursor cursor = db.rawQuery("update STORIES  set " + this.column + " = " + this.value + " where ID= " + this.storyId, null);
        if (cursor != null && cursor.moveToFirst()) {
            cursor.getCount();
        }
        cursor.close();
    }
}
