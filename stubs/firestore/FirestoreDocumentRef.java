// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore is not served here):
// one document read from the in-memory store: its key and a copy of its fields.
package firestore;

import app.model.DocKey;
import app.support.ClassMapper;
import com.galnonia.englishstories.models.Article;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

public class FirestoreDocumentRef {
    public final FirebaseFirestore firestore;
    public final DocKey key;
    final Map<String, Object> data;

    public FirestoreDocumentRef(FirebaseFirestore firestore, DocKey key, Map<String, Object> data) {
        this.firestore = firestore;
        this.key = key;
        this.data = data;
    }

    public String getId() {
        return key.path.lastSegment();
    }

    /** The document's fields (getData()). */
    public Map<String, Object> val() {
        return data;
    }

    /** The fields mapped onto a new instance of valueType. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : ClassMapper.convert(data, valueType);
    }

    /**
     * toObject(Article.class): the app only ever reads documents as Article, so its build bound
     * that class into a no-argument form.
     */
    public Object toObject() {
        return toObject(Article.class);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + key + ", data=" + data + "}";
    }
}
