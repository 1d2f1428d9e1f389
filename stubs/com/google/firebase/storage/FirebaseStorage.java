// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase is not
// served here): the default bucket is a folder of files on this machine.
// Seeding hook: FirebaseStorage.useData(File dir) before the app reads. The bucket object at path
// "a/b/c.jpg" is the file <dir>/a/b/c.jpg (bytes as they are). Without a call the folder is the
// system property "firebase.storage.dir", else stubs/sample-data/storage under the working
// directory.
package com.google.firebase.storage;

import java.io.File;

public final class FirebaseStorage {

    private static FirebaseStorage instance;
    private static File root;

    private FirebaseStorage() {
    }

    public static synchronized void useData(File dir) {
        root = dir;
    }

    public static synchronized File dataDir() {
        if (root == null) {
            String dir = System.getProperty("firebase.storage.dir");
            root = dir != null ? new File(dir) : new File(System.getProperty("user.dir"), "stubs/sample-data/storage");
        }
        return root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }
}
