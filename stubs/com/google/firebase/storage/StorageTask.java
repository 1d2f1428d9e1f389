// Stand-in for com.google.firebase.storage.StorageTask (Cloud Storage for Firebase is not served
// here): compile-level, the listener-removal code in app.listeners.BackgroundTask locks on its
// syncObject.
package com.google.firebase.storage;

public class StorageTask {
    public final Object syncObject = new Object();
}
