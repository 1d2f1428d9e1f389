package app.db;

import app.ads.AppUtils;

import app.dispatch.ResultCallback;

import com.galnonia.englishstories.models.Story;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Reads up to limit random stories. Mode 0 takes any row and every other mode filters. The
 * callback always gets a list, which is empty when nothing matched or the query threw.
 */
public final class StoriesQuery implements DatabaseTask {
    public final ResultCallback callback;
    public final int limit;
    public final int mode;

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
                ArrayList<Story> storyArr = new ArrayList<>();
                try {
                    // limit is joined into the SQL text. In SQLite a negative LIMIT means no
                    // limit, and 0 returns no rows.
                    Cursor rawQuery = db.rawQuery("select * from STORIES order by RANDOM() LIMIT " + limit, null);
                    // moveToFirst fails on an empty result, so the loop body runs only when there
                    // is at least one row.
                    if (rawQuery != null && rawQuery.moveToFirst() && rawQuery.getCount() > 0) {
                        do {
                            int idIndex = rawQuery.getColumnIndex("ID");
                            int typeIdIndex = rawQuery.getColumnIndex("TYPE_ID");
                            int titleIndex = rawQuery.getColumnIndex("TITLE");
                            int descriptionIndex = rawQuery.getColumnIndex("DESCRIPTION");
                            int statusIndex = rawQuery.getColumnIndex("STATUS");
                            int readIndex = rawQuery.getColumnIndex("STATUS");
                            int favouriteIndex = rawQuery.getColumnIndex("BOOKMARK");
                            Story story = new Story();
                            story.id = rawQuery.getInt(idIndex);
                            story.typeId = rawQuery.getInt(typeIdIndex);
                            story.title = rawQuery.getString(titleIndex);
                            story.description = rawQuery.getString(descriptionIndex);
                            story.status = rawQuery.getString(statusIndex);
                            story.read = rawQuery.getString(readIndex);
                            story.favourite = rawQuery.getString(favouriteIndex);
                            storyArr.add(story);
                        } while (rawQuery.moveToNext());
                    }
                    rawQuery.close();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                callback.postToHandler(storyArr);
                return;
            default:
                // Random stories not yet marked by STATUS, excluding type 18
                ArrayList<Story> storyArr2 = new ArrayList<>();
                try {
                    // STATUS != 1 also drops rows whose STATUS is NULL, because a comparison with
                    // NULL is never true.
                    Cursor rawQuery2 = db.rawQuery("select * from STORIES where STATUS != 1 AND (TYPE_ID != 18) order by RANDOM() LIMIT " + limit, null);
                    if (rawQuery2 != null && rawQuery2.moveToFirst() && rawQuery2.getCount() > 0) {
                        do {
                            int idIndex = rawQuery2.getColumnIndex("ID");
                            int typeIdIndex = rawQuery2.getColumnIndex("TYPE_ID");
                            int titleIndex = rawQuery2.getColumnIndex("TITLE");
                            int descriptionIndex = rawQuery2.getColumnIndex("DESCRIPTION");
                            int statusIndex = rawQuery2.getColumnIndex("STATUS");
                            int bookmarkIndex = rawQuery2.getColumnIndex("BOOKMARK");
                            // In this mode read comes from STATUS and favourite from BOOKMARK, and
                            // status is not assigned.
                            Story story2 = new Story();
                            story2.id = rawQuery2.getInt(idIndex);
                            story2.typeId = rawQuery2.getInt(typeIdIndex);
                            story2.read = rawQuery2.getString(statusIndex);
                            story2.favourite = rawQuery2.getString(bookmarkIndex);
                            story2.description = rawQuery2.getString(descriptionIndex);
                            story2.title = rawQuery2.getString(titleIndex);
                            storyArr2.add(story2);
                        } while (rawQuery2.moveToNext());
                    }
                    rawQuery2.close();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                callback.postToHandler(storyArr2);
                return;
        }
    }
}
