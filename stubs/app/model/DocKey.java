// Stand-in for com.google.firebase.firestore.model.DocumentKey (Cloud Firestore is not served here):
// the full path of one document, "<collection>/<documentId>".
package app.model;

import app.collections.SortedKeySet;

public final class DocKey implements Comparable<DocKey> {
    /** Empty key set of the SDK's local store (only its library-internal code reads it). */
    public static final SortedKeySet EMPTY_SET = null;

    public final DocumentPath path;

    public DocKey(DocumentPath path) {
        this.path = path;
    }

    @Override
    public int compareTo(DocKey other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocKey && path.equals(((DocKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
