// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore is not served here):
// an in-process document store. Collections of documents (field maps) are put in through the
// seeding hook below; queries (firestore.FirestoreQuery) are computed over them, and snapshot
// listeners hear about every later change.
package com.google.firebase.firestore;

import app.model.DatabaseRef;
import app.model.DocKey;
import app.model.DocumentPath;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import firestore.FirestoreQuery;
import snapshots.DocumentResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseFirestore {
    private static FirebaseFirestore instance;

    public final DatabaseRef databaseId = new DatabaseRef("englishstories-stand-in", "(default)");

    /** collection path -> document id -> fields; ids are kept in order (the default query order). */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    /** Active snapshot listeners; each is told when the documents change. */
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** A query over every document of the collection. */
    public FirestoreQuery collection(String collectionPath) {
        return new FirestoreQuery(this, collectionPath);
    }

    /** The documents of one collection, in document id order. */
    public synchronized List<DocumentResult> documents(String collectionPath) {
        List<DocumentResult> list = new ArrayList<>();
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                DocKey key = new DocKey(new DocumentPath(Arrays.asList(collectionPath, e.getKey())));
                list.add(new DocumentResult(this, key, new LinkedHashMap<>(e.getValue())));
            }
        }
        return list;
    }

    // ---- Seeding hook (for a run or a test) ----

    /**
     * Loads documents from a JSON file and adds them to the store (documents with the same id are
     * replaced). Format: one object whose keys are collection paths; each collection is an object
     * mapping document ids to documents (objects of fields), for example
     * <pre>
     * {"articles": {
     *   "article01": {"id": 1, "type": "Quotes", "tags": ["Reading"], "title": "...", "content": "&lt;p&gt;...&lt;/p&gt;"}
     * }}
     * </pre>
     * Whole numbers are stored as long, other numbers as double. The project's sample data is
     * stubs/sample-data/firestore.json.
     */
    public static void seedFromJson(File jsonFile) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(jsonFile), StandardCharsets.UTF_8)) {
            seedFromJson(reader);
        }
    }

    /** Same as seedFromJson(File), reading the JSON from reader. */
    @SuppressWarnings("unchecked")
    public static void seedFromJson(Reader reader) {
        // LONG_OR_DOUBLE keeps whole numbers as Long, as Firestore's getData gives them. Gson's
        // default gives every number as Double.
        Map<String, Object> data = new GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
        FirebaseFirestore firestore = getInstance();
        synchronized (firestore) {
            for (Map.Entry<String, Object> collection : data.entrySet()) {
                for (Map.Entry<?, ?> document : ((Map<?, ?>) collection.getValue()).entrySet()) {
                    firestore.put(collection.getKey(), (String) document.getKey(),
                            new LinkedHashMap<>((Map<String, Object>) document.getValue()));
                }
            }
        }
        firestore.notifyListeners();
    }

    /** Adds or replaces one document. */
    public static void setDocument(String collectionPath, String documentId, Map<String, Object> fields) {
        FirebaseFirestore firestore = getInstance();
        synchronized (firestore) {
            firestore.put(collectionPath, documentId, new LinkedHashMap<>(fields));
        }
        firestore.notifyListeners();
    }

    /** Removes every document (listeners see them removed). */
    public static void clearAll() {
        FirebaseFirestore firestore = getInstance();
        synchronized (firestore) {
            firestore.collections.clear();
        }
        firestore.notifyListeners();
    }

    private void put(String collectionPath, String documentId, Map<String, Object> fields) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs == null) {
            docs = new TreeMap<>();
            collections.put(collectionPath, docs);
        }
        docs.put(documentId, fields);
    }

    /**
     * Listeners run on the calling thread. Firestore delivers snapshot events on the main thread
     * unless an executor is given.
     */
    private void notifyListeners() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
