// Stand-in for com.google.firebase.firestore.local.LocalViewChanges (Cloud Firestore is not served
// here): compile-level, for the SDK's local-store code merged into app.listeners.BackgroundTask.
package app.local;

import app.collections.SortedKeySet;

public final class ViewChanges {
    public int targetId;
    public boolean fromCache;
    public SortedKeySet addedKeys;
    public SortedKeySet removedKeys;
}
