package app.ads;

/**
 * Result of NotificationHelper.downloadFirebaseFile: the file's bytes, or the error (null when the
 * download could not even be started).
 */
public interface FirebaseDownloadCallback {
    void onDownloaded(byte[] bytes);

    void onError(Exception error);
}
