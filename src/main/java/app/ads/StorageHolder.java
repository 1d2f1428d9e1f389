package app.ads;

import com.google.firebase.storage.FirebaseStorage;

/**
 * The default Firebase Storage bucket, where the "more apps" list and its icons are kept.
 */
public final class StorageHolder {
    /**
     * getInstance runs once, when this class is first used.
     */
    public static final FirebaseStorage storage = FirebaseStorage.getInstance();

    /**
     * Holds only the static field, so it is never instantiated.
     */
    private StorageHolder() {
    }
}
