package app.core;

import app.ads.AppUtils;
import app.db.DatabaseTask;
import app.dispatch.ResultCallback;

import com.galnonia.englishstories.models.Category;
import com.galnonia.englishstories.models.CategoryItem;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Runs one of the dashboard's category queries (TYPE_ID and CATEGORY_NAME columns) and posts the
 * rows as Categories (CategoryItems with their category id) to the callback on the main thread. The callback always gets a list,
 * which is empty when nothing matched or the query threw.
 */
public final class RequestTask implements DatabaseTask {
    public final String query;
    public final ResultCallback callback;
    // false for every caller.
    public final boolean flag;

    public RequestTask(String query, ResultCallback callback, boolean flag) {
        this.query = query;
        this.callback = callback;
        this.flag = flag;
    }

    @Override // app.db.DatabaseTask
    public final void apply(SQLiteDatabase db) {
        ArrayList<CategoryItem> items = new ArrayList<>();
        try {
            Cursor cursor = db.rawQuery(this.query, null);
            // An empty result makes moveToFirst false, so no row is read.
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    // A missing column gives index -1. The read then throws, and the rows read so
                    // far are still posted.
                    int typeIdIndex = cursor.getColumnIndex("TYPE_ID");
                    int nameIndex = cursor.getColumnIndex("CATEGORY_NAME");
                    Category item = new Category();
                    // categoryId and typeId both take TYPE_ID.
                    item.categoryId = cursor.getInt(typeIdIndex);
                    item.type = "category";
                    item.typeId = cursor.getInt(typeIdIndex);
                    item.categoryName = cursor.getString(nameIndex);
                    items.add(item);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        // Posted even after an exception, with whatever rows were read before it.
        this.callback.postToHandler(items);
    }
}
