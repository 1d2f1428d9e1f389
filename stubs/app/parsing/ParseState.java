// Stand-in for com.google.firebase.firestore.core.UserData.ParseAccumulator (Cloud Firestore is not
// served here): compile-level, for the SDK's user-data parser merged into app.core2.DelayedAction.
package app.parsing;

import java.util.ArrayList;
import java.util.HashSet;

public final class ParseState {
    public final int dataSource;
    public final HashSet fieldMask = new HashSet();
    public final ArrayList fieldTransforms = new ArrayList();

    public ParseState(int dataSource, int flags) {
        this.dataSource = dataSource;
    }
}
