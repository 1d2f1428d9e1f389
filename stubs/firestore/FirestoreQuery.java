// Stand-in for com.google.firebase.firestore.Query / CollectionReference (Cloud Firestore is not
// served here): a query over one collection of the in-memory store, computed from its documents:
// where ==, in, array-contains-any, document-id order, startAfter(document) and limit; read once
// with get() or followed with listen() (addSnapshotListener).
package firestore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.AsyncListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import querycore.FilterOperator;
import querycore.ListenOptions;
import snapshots.DocumentChange;
import snapshots.DocumentResult;
import snapshots.QueryResult;
import snapshots.SnapshotListener;
import store.SnapshotList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class FirestoreQuery {
    public final FirebaseFirestore firestore;
    public final String collectionPath;
    final List<FirestoreWhereFilter> filters;
    final FirestoreDocumentRef startAfter;
    final long limit;

    public FirestoreQuery(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.<FirestoreWhereFilter>emptyList(), null, -1);
    }

    private FirestoreQuery(FirebaseFirestore firestore, String collectionPath, List<FirestoreWhereFilter> filters,
                           FirestoreDocumentRef startAfter, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.startAfter = startAfter;
        this.limit = limit;
    }

    /** whereEqualTo(field, value), with the arguments in the order the app passes them. */
    public FirestoreQuery whereEqualTo(Object value, String field) {
        return where(new FirestoreWhereFilter(FieldPath.of(field.split("\\.")), FilterOperator.EQUAL, value));
    }

    public FirestoreQuery where(FirestoreWhereFilter filter) {
        List<FirestoreWhereFilter> list = new ArrayList<>(filters);
        list.add(filter);
        return new FirestoreQuery(firestore, collectionPath, list, startAfter, limit);
    }

    /** Orders by document id, the order every query of the store already has. */
    public FirestoreQuery defaultOrder() {
        return new FirestoreQuery(firestore, collectionPath, filters, startAfter, limit);
    }

    /** Starts after the given document (a cursor taken from an earlier result). */
    public FirestoreQuery startAfter(FirestoreDocumentRef document) {
        return new FirestoreQuery(firestore, collectionPath, filters, document, limit);
    }

    public FirestoreQuery limit(long limit) {
        // Any value is accepted here, a negative one meaning no limit and zero giving an empty
        // result, while Firestore throws for a limit that is not positive.
        return new FirestoreQuery(firestore, collectionPath, filters, startAfter, limit);
    }

    /** Reads the matching documents once. */
    public Task<QueryResult> get() {
        // The task is already complete when it is returned, whereas Firestore completes the task
        // of get() later, after reading from its cache or the server.
        TaskCompletionSource<QueryResult> source = new TaskCompletionSource<>();
        List<DocumentResult> documents = matching();
        source.setResult(new SnapshotList(firestore, documents, diff(Collections.<DocumentResult>emptyList(), documents)));
        return source.getTask();
    }

    /**
     * addSnapshotListener(executor, activity, listener): the listener gets the current result at
     * once and a new snapshot (with its document changes) whenever the store's documents change,
     * on the executor; with an activity it stops listening when the activity stops.
     */
    public void listen(Executor executor, ListenOptions options, Activity activity, SnapshotListener listener) {
        // The options argument is ignored here, while Firestore's listen options decide which
        // snapshots are raised. Nothing is returned, unlike addSnapshotListener, which returns a
        // ListenerRegistration for removing the listener, so without an activity the registration
        // stays in firestore.listeners.
        final Registration registration = new Registration(new AsyncListener(executor, listener));
        firestore.listeners.add(registration);
        registration.run();
        if (activity != null) {
            final Application application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStopped(Activity stopped) {
                    if (stopped == activity) {
                        registration.listener.muted = true;
                        firestore.listeners.remove(registration);
                        application.unregisterActivityLifecycleCallbacks(this);
                    }
                }

                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                }
            });
        }
    }

    /** One snapshot listener: remembers the last result so that it can report what changed. */
    private final class Registration implements Runnable {
        final AsyncListener listener;
        List<DocumentResult> last;

        Registration(AsyncListener listener) {
            this.listener = listener;
        }

        @Override
        public synchronized void run() {
            List<DocumentResult> documents = matching();
            List<DocumentChange> changes = diff(last == null ? Collections.<DocumentResult>emptyList() : last, documents);
            if (last != null && changes.isEmpty()) {
                return;
            }
            last = documents;
            listener.onEvent(new SnapshotList(firestore, documents, changes), null);
        }
    }

    /** The matching documents in query order. */
    List<DocumentResult> matching() {
        List<DocumentResult> result = new ArrayList<>();
        for (DocumentResult document : firestore.documents(collectionPath)) {
            if (startAfter != null && document.key.compareTo(startAfter.key) <= 0) {
                continue;
            }
            if (matches(document) && (limit < 0 || result.size() < limit)) {
                result.add(document);
            }
        }
        return result;
    }

    private boolean matches(DocumentResult document) {
        for (FirestoreWhereFilter filter : filters) {
            Object fieldValue = filter.field.valueIn(document.val());
            boolean present = fieldValue != null || document.val().containsKey(filter.field.toString());
            // Only these three operators are checked here; a filter with any other operator
            // rejects no document, whereas Firestore applies every operator it supports.
            switch (filter.operator) {
                case EQUAL:
                    if (!present || !valuesEqual(fieldValue, filter.value)) {
                        return false;
                    }
                    break;
                case IN:
                    if (!present || !containsValue((List<?>) filter.value, fieldValue)) {
                        return false;
                    }
                    break;
                case ARRAY_CONTAINS_ANY:
                    if (!(fieldValue instanceof List) || !containsAny((List<?>) fieldValue, (List<?>) filter.value)) {
                        return false;
                    }
                    break;
            }
        }
        return true;
    }

    private static boolean containsAny(List<?> array, List<?> values) {
        for (Object element : array) {
            if (containsValue(values, element)) {
                return true;
            }
        }
        return false;
    }

    private static boolean containsValue(List<?> values, Object value) {
        for (Object candidate : values) {
            if (valuesEqual(candidate, value)) {
                return true;
            }
        }
        return false;
    }

    /** Firestore equality: numbers by value (1 == 1L == 1.0), lists element by element. */
    static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return ((Number) a).longValue() == ((Number) b).longValue();
            }
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a;
            List<?> y = (List<?>) b;
            if (x.size() != y.size()) {
                return false;
            }
            for (int i = 0; i < x.size(); i++) {
                if (!valuesEqual(x.get(i), y.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return a == null ? b == null : a.equals(b);
    }

    private static boolean isIntegral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    /** Document changes from one result to the next: removed, then added and modified. */
    static List<DocumentChange> diff(List<DocumentResult> before, List<DocumentResult> after) {
        Map<Object, Integer> oldIndex = new HashMap<>();
        for (int i = 0; i < before.size(); i++) {
            oldIndex.put(before.get(i).key, i);
        }
        Map<Object, Integer> newIndex = new HashMap<>();
        for (int i = 0; i < after.size(); i++) {
            newIndex.put(after.get(i).key, i);
        }
        List<DocumentChange> changes = new ArrayList<>();
        for (int i = 0; i < before.size(); i++) {
            if (!newIndex.containsKey(before.get(i).key)) {
                changes.add(new DocumentChange(before.get(i), DocumentChange.Type.REMOVED, i, -1));
            }
        }
        for (int i = 0; i < after.size(); i++) {
            DocumentResult document = after.get(i);
            Integer old = oldIndex.get(document.key);
            if (old == null) {
                changes.add(new DocumentChange(document, DocumentChange.Type.ADDED, -1, i));
            } else if (!before.get(old).val().equals(document.val())) {
                changes.add(new DocumentChange(document, DocumentChange.Type.MODIFIED, old, i));
            }
        }
        return changes;
    }
}
