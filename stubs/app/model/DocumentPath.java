// Stand-in for com.google.firebase.firestore.model.ResourcePath (Cloud Firestore is not served here):
// a slash-separated document or collection path, e.g. "articles/a01".
package app.model;

import java.util.Arrays;
import java.util.List;

public final class DocumentPath implements Comparable<DocumentPath> {
    public final List<String> segments;

    public DocumentPath(List<String> segments) {
        this.segments = segments;
    }

    /**
     * This stub keeps empty segments and accepts "//": "" gives one empty segment rather than an
     * empty path. Firestore's ResourcePath drops empty segments and rejects "//".
     */
    public static DocumentPath fromString(String path) {
        return new DocumentPath(Arrays.asList(path.split("/")));
    }

    public String canonicalString() {
        return String.join("/", segments);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public String lastSegment() {
        return segments.get(segments.size() - 1);
    }

    @Override
    public int compareTo(DocumentPath other) {
        int n = Math.min(segments.size(), other.segments.size());
        for (int i = 0; i < n; i++) {
            int c = segments.get(i).compareTo(other.segments.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(segments.size(), other.segments.size());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentPath && segments.equals(((DocumentPath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return canonicalString();
    }
}
