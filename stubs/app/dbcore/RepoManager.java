// Stand-in for com.google.firebase.database.core.RepoManager (Firebase Realtime Database is not
// served here; the code names it app.dbcore.RepoManager): makes the database's repo.
package app.dbcore;

import com.google.firebase.FirebaseApp;

import app.dbrepo.DatabaseRepo;

public final class RepoManager {

    private RepoManager() {
    }

    public static DatabaseRepo createRepo(FirebaseApp app, String config) {
        return new DatabaseRepo();
    }
}
