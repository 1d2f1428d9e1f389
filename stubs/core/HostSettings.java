// Stand-in for com.google.firebase.database.core.RepoInfo (Firebase Realtime Database is not served here; the code names it
// core.HostSettings): compile-level.
package core;

public final class HostSettings {
    public String host;
    public String namespace;
    public boolean secure;
}
