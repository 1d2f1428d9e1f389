// Stand-in for androidx.core.provider.FontProvider.ContentQueryWrapper (package-private in
// androidx.core), implemented by the merged app.core2.DelayedAction (kind 21). Compile-level only.
package app.fonts;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
