// Stand-in for the Repo's token-change listener / listen provider (Firebase Realtime Database is not served here; the code names it
// core.RepoCallbacks): compile-level.
package core;

public final class RepoCallbacks {

    public final Object repo;

    public RepoCallbacks(Object repo) {
        this.repo = repo;
    }
}
