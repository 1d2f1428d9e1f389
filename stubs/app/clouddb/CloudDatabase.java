// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database is not
// served here; the code names it app.clouddb.CloudDatabase and inlines getReference()): one
// database whose tree is a JSON file on this machine, read once and then served from memory.
// Seeding hook: CloudDatabase.useData(File json) (or useJson(String)) before the app reads.
// Format: the whole database tree as one JSON object, e.g. {"story_bg": {"7": {"id": 7,
// "imgAuthor": "...", "imgUrl": "...", "imgPath": "..."}}}; objects are nodes, their keys are child
// names; integral numbers read as Long, others as Double. Without a call the file is the system
// property "firebase.database.file", else stubs/sample-data/database.json under the working
// directory; a missing file is an empty database.
package app.clouddb;

import com.google.firebase.FirebaseApp;

import java.io.File;

import app.dbcore.DbPath;
import app.dbcore.RepoManager;
import app.dbrepo.DatabaseRepo;

public final class CloudDatabase {

    private static CloudDatabase instance;

    public final FirebaseApp app;
    public final String config;
    public DatabaseRepo repo;

    public CloudDatabase(FirebaseApp app, String config) {
        this.app = app;
        this.config = config;
    }

    public static synchronized CloudDatabase getInstance() {
        if (instance == null) {
            instance = new CloudDatabase(FirebaseApp.getInstance(), "https://sample-db.local");
        }
        return instance;
    }

    public static void useData(File json) {
        DatabaseRepo.useData(json, null);
    }

    public static void useJson(String json) {
        DatabaseRepo.useData(null, json);
    }

    public DbReference getReference() {
        synchronized (this) {
            if (repo == null) {
                repo = RepoManager.createRepo(app, config);
            }
        }
        return new DbReference(repo, DbPath.ROOT);
    }

    public DbReference getReference(String path) {
        return getReference().child(path);
    }
}
