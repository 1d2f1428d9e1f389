// Stand-in for com.google.firebase.storage.StreamDownloadTask (Cloud Storage for Firebase is not
// served here): compile-level, its TaskSnapshot is only cast in the getBytes success listener
// (app.listeners.SuccessHandler).
package com.google.firebase.storage;

public class StreamDownloadTask {
    public class TaskSnapshot {
    }
}
