/*
 * Loads a random sample of Story rows from the STORIES table and delivers the list through a
 * ResultCallback. Mode 0 samples every row; any other mode samples only rows whose STATUS is not 1
 * and whose TYPE_ID is not 18. Both branches map columns by name, log any exception instead of
 * rethrowing it, and post a list that may be empty.
 */
package app.db;

import app.ads.AppUtils;

import app.dispatch.ResultCallback;

import com.galnonia.englishstories.models.Story;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class StoriesQuery implements DatabaseTask {
    public final ResultCallback callback;
    public final int limit;
    public final int mode;

    /**
     * limit becomes the SQL LIMIT; for example, limit 5 yields at most five stories, or fewer if
     * fewer rows match.
     */
    public StoriesQuery(int limit, ResultCallback callback, int mode) {
        this.mode = mode;
        this.limit = limit;
        this.callback = callback;
    }

    @Override // app.db.DatabaseTask
    public final void apply(SQLiteDatabase db) {
        int mode = this.mode;
        int limit = this.limit;
        ResultCallback callback = this.callback;
        switch (mode) {
            case 0:
                // Random stories of any kind
                ArrayList<Story> stories = new ArrayList<>();
                try {
                    // Ordering by RANDOM() means repeated calls return different samples; limit is
                    // an int, so it is written as plain digits, e.g. LIMIT 10.
                    Cursor cursor = db.rawQuery("select * from STORIES order by RANDOM() LIMIT " + limit, null);
                    // moveToFirst fails on an empty result, so the loop is skipped and an empty
                    // list is posted.
                    if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                        do {
                            int idIndex = cursor.getColumnIndex("ID");
                            int typeIdIndex = cursor.getColumnIndex("TYPE_ID");
                            int titleIndex = cursor.getColumnIndex("TITLE");
                            int descriptionIndex = cursor.getColumnIndex("DESCRIPTION");
                            int statusIndex = cursor.getColumnIndex("STATUS");
                            int readIndex = cursor.getColumnIndex("STATUS");
                            int favouriteIndex = cursor.getColumnIndex("BOOKMARK");
                            Story story = new Story();
                            // getColumnIndex returns -1 for a missing column, which makes the
                            // getter throw; the catch below then ends the loop.
                            story.id = cursor.getInt(idIndex);
                            story.typeId = cursor.getInt(typeIdIndex);
                            story.title = cursor.getString(titleIndex);
                            story.description = cursor.getString(descriptionIndex);
                            story.status = cursor.getString(statusIndex);
                            story.read = cursor.getString(readIndex);
                            story.favourite = cursor.getString(favouriteIndex);
                            stories.add(story);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                } catch (Exception e) {
                    // Rows read before a failure stay in the list and are still posted below.
                    AppUtils.logException(e);
                }
                // Posted on success and on failure alike, so the callback always receives a
                // non-null list.
                callback.postToHandler(stories);
                return;
            default:
                // Random stories not yet marked by STATUS, excluding type 18
                ArrayList<Story> unreadStories = new ArrayList<>();
                try {
                    // STATUS != 1 also drops rows whose STATUS is NULL, because SQL comparisons
                    // with NULL are never true.
                    Cursor cursor = db.rawQuery("select * from STORIES where STATUS != 1 AND (TYPE_ID != 18) order by RANDOM() LIMIT " + limit, null);
                    if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                        do {
                            int idIndex = cursor.getColumnIndex("ID");
                            int typeIdIndex = cursor.getColumnIndex("TYPE_ID");
                            int titleIndex = cursor.getColumnIndex("TITLE");
                            int descriptionIndex = cursor.getColumnIndex("DESCRIPTION");
                            int statusIndex = cursor.getColumnIndex("STATUS");
                            int bookmarkIndex = cursor.getColumnIndex("BOOKMARK");
                            Story story = new Story();
                            story.id = cursor.getInt(idIndex);
                            story.typeId = cursor.getInt(typeIdIndex);
                            // Unlike mode 0, STATUS goes only into read here, and story.status is
                            // left unset.
                            story.read = cursor.getString(statusIndex);
                            story.favourite = cursor.getString(bookmarkIndex);
                            story.description = cursor.getString(descriptionIndex);
                            story.title = cursor.getString(titleIndex);
                            unreadStories.add(story);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                callback.postToHandler(unreadStories);
                return;
        }
    }
}
