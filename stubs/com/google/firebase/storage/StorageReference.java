// Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase is not
// served here): a path in the FirebaseStorage stand-in's folder. getBytes(max) and getDownloadUrl()
// complete at once: with the file's bytes / a file:// Uri, or with a StorageException
// (ERROR_OBJECT_NOT_FOUND when there is no such file; ERROR_UNKNOWN caused by an
// IndexOutOfBoundsException when the file is larger than max).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        StringBuilder sb = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append('/');
                }
                sb.append(part);
            }
        }
        return new StorageReference(storage, sb.toString());
    }

    public StorageReference getParent() {
        if (path.isEmpty()) {
            return null;
        }
        int i = path.lastIndexOf('/');
        return new StorageReference(storage, i < 0 ? "" : path.substring(0, i));
    }

    public StorageReference getRoot() {
        return new StorageReference(storage, "");
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getBucket() {
        // This stub always gives a fixed bucket name, whereas the real class reports the bucket of
        // its FirebaseStorage instance.
        return "sample-bucket";
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /** The local file this reference names (it may not exist). */
    public File getLocalFile() {
        return new File(FirebaseStorage.dataDir(), path);
    }

    /** Reads the object, failing as getBytes does. */
    public byte[] readBytes(long maxDownloadSizeBytes) throws StorageException {
        File file = getLocalFile();
        if (path.isEmpty() || !file.isFile()) {
            throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, 404,
                    new IOException("Object does not exist at location."));
        }
        if (file.length() > maxDownloadSizeBytes) {
            throw new StorageException(StorageException.ERROR_UNKNOWN, 0,
                    new IndexOutOfBoundsException("the maximum allowed buffer size was exceeded."));
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new StorageException(StorageException.ERROR_UNKNOWN, 0, e);
        }
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        try {
            // The file is read on the calling thread before the Task exists, whereas the real
            // getBytes downloads in the background.
            return Tasks.forResult(readBytes(maxDownloadSizeBytes));
        } catch (StorageException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Uri> getDownloadUrl() {
        File file = getLocalFile();
        if (path.isEmpty() || !file.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, 404,
                    new IOException("Object does not exist at location.")));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "gs://" + getBucket() + "/" + path;
    }
}
