// Stand-in for a LocalStore transaction step of com.google.firebase.firestore (Cloud Firestore is
// not served here): compile-level, for the SDK's local-store code merged into
// app.listeners.BackgroundTask.
package app.local;

public final class TransactionStep implements Runnable {
    public final LocalDataStore localStore;
    public final int kind;

    public TransactionStep(LocalDataStore localStore, int kind) {
        this.localStore = localStore;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
