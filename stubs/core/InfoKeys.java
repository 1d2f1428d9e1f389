// Stand-in for com.google.firebase.database.core.Constants' .info keys (Firebase Realtime Database is not served here; the code names it
// core.InfoKeys).
package core;

import snapshot.ChildName;

public final class InfoKeys {
    public static final ChildName INFO_AUTHENTICATED = new ChildName("authenticated");
    public static final ChildName INFO_CONNECTED = new ChildName("connected");
}
