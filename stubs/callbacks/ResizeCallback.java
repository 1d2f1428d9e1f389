// Stand-in for the database-task callback that the category story query merged into
// app.ui.dispatch.DispatchWrapper (loadStories) implements, under the name the code uses.
// Compile-level: DataRepository hands loadStories to the database thread as an app.db.DatabaseTask.
package callbacks;

import android.database.sqlite.SQLiteDatabase;

public interface ResizeCallback {
    void loadStories(SQLiteDatabase database);
}
