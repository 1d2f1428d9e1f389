// Stand-in for com.google.firebase.storage.StorageException (Cloud Storage for Firebase is not
// served here): the error a Storage task fails with, with its error and HTTP codes.
package com.google.firebase.storage;

import com.google.android.gms.common.api.Status;

public class StorageException extends Exception {

    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;
    public static final int ERROR_CANCELED = -13040;

    private final int errorCode;
    private final int httpResultCode;

    public StorageException(int errorCode, int httpResultCode, Throwable cause) {
        super(errorCode == ERROR_OBJECT_NOT_FOUND ? "Object does not exist at location."
                : errorCode == ERROR_CANCELED ? "The operation was cancelled." : "An unknown error occurred, please check the HTTP result code and inner exception for server response.", cause);
        this.errorCode = errorCode;
        this.httpResultCode = httpResultCode;
    }

    /**
     * The status is ignored, so every result is ERROR_UNKNOWN with HTTP code 0; the real method
     * maps a canceled status to ERROR_CANCELED.
     */
    public static StorageException fromErrorStatus(Status status) {
        return new StorageException(ERROR_UNKNOWN, 0, null);
    }

    public static StorageException fromExceptionAndHttpCode(Throwable cause, int httpResultCode) {
        if (cause instanceof StorageException) {
            return (StorageException) cause;
        }
        return new StorageException(httpResultCode == 404 ? ERROR_OBJECT_NOT_FOUND : ERROR_UNKNOWN, httpResultCode, cause);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getHttpResultCode() {
        return httpResultCode;
    }
}
