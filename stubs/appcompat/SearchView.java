// Stand-in for the package-private state of androidx.appcompat.widget.SearchView.SearchAutoComplete
// (v = mHasPendingShowSoftInputRequest), reached only from its show-keyboard runnable that R8 merged
// into app.worker.MultiTaskRunnable (kind 2). The real AppCompat runs its own runnable, so this is
// compile-level only.
package appcompat;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {

    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean v;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
