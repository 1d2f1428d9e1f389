// Stand-in for com.google.firebase.storage.StorageTask (Cloud Storage for Firebase is not served
// here; the code names it n_2): compile-level, merged listener-removal code locks on its field a.
package com.google.firebase.storage;

public class n_2 {
    public final Object a = new Object();
}
