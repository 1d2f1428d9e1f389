package com.google.android.gms.internal.ads;

import app.ads.AppUtils;
import app.db.DatabaseTask;
import app.dispatch.ResultCallback;

import com.galnonia.englishstories.models.Story;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * A merged class: kind 2 is the app's database task that updates pushed stories (TITLE and
 * DESCRIPTION by ID); the other kinds are ads internals that only carry their values.
 */
public final class Ph implements DatabaseTask {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * Takes its arguments in a different order from the other constructor. Both fill the same
     * three fields.
     */
    public Ph(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The boolean is unused and only tells this signature apart from the other.
     */
    public Ph(int kind, Object primary, Object secondary, boolean unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 2: rows without a description are skipped. The callback gets the count of updated rows
     * on the main thread; any exception reports 0.
     */
    @Override // app.db.DatabaseTask
    public final void apply(SQLiteDatabase db) {
        // apply never checks kind. primary must be a list of Story and secondary a ResultCallback.
        ResultCallback callback = (ResultCallback) this.secondary;
        ArrayList stories = (ArrayList) this.primary;
        try {
            // The sum of the per-row counts. A story whose ID is not in the table adds 0.
            long updated = 0L;
            for (int i = 0; i < stories.size(); ++i) {
                Story story = (Story) stories.get(i);
                if (story.description != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("TITLE", story.title);
                    contentValues.put("DESCRIPTION", story.description);
                    // Rows are matched by ID only, and their other columns keep their values.
                    updated += db.update("STORIES", contentValues, "ID = ?", new String[]{String.valueOf(story.id)});
                }
            }
            callback.postToHandler(updated);
        } catch (Exception e) {
            AppUtils.logException(e);
            // 0 is reported even when rows before the failing one were already written.
            callback.postToHandler(0L);
        }
    }
}
