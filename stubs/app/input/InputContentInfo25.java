// Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat.InputContentInfoCompatApi25Impl
// (private in androidx.core), made by the merged InputContentInfoCompat constructor in
// app.core2.DelayedAction (kind 25). Wraps the platform InputContentInfo.
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class InputContentInfo25 {
    public final InputContentInfo info;

    public InputContentInfo25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
