// Stand-in for com.google.firebase.firestore.model.mutation.Mutation (Cloud Firestore is not served
// here): compile-level, for the SDK code merged into app.listeners.BackgroundTask.
package app.mutations;

import app.model.DocKey;

public class MutationEntry {
    public DocKey key;
}
