/*
 * Reads and writes finish within the call, unlike Cloud Firestore, whose Tasks complete later.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Cloud Firestore (DocumentReference): reads and writes one document of the in-memory database.
public class DocumentReference {
    final FirebaseFirestore db;
    final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        if (FirebaseFirestore.segments(path) % 2 != 0 || path.isEmpty()) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + " has " + FirebaseFirestore.segments(path));
        }
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference getParent() {
        return new CollectionReference(db, path.substring(0, path.lastIndexOf('/')));
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(db, FirebaseFirestore.path(path, collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /**
     * The source is ignored, so CACHE reads the stored data where Cloud Firestore could fail for
     * an uncached document.
     */
    public Task<DocumentSnapshot> get(Source source) {
        return get();
    }

    public Task<Void> set(Object data) {
        return db.commit(Collections.singletonList(setOp(data, false)));
    }

    public Task<Void> set(Object data, SetOptions options) {
        return db.commit(Collections.singletonList(setOp(data, true)));
    }

    public Task<Void> update(Map<String, Object> data) {
        return db.commit(Collections.singletonList(updateOp(data)));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return db.commit(Collections.singletonList(updateOp(fields(field, value, moreFieldsAndValues))));
    }

    DocumentSnapshot snapshot() {
        synchronized (db) {
            return new DocumentSnapshot(this, Values.copy(db.docs.get(path)));
        }
    }

    @SuppressWarnings("unchecked")
    FirebaseFirestore.Op setOp(Object data, boolean merge) {
        Object plain = Values.plain(data);
        if (!(plain instanceof Map)) throw new IllegalArgumentException("Invalid data. Data must be a Map or a suitable POJO object");
        Map<String, Object> src = (Map<String, Object>) plain;
        return docs -> {
            Map<String, Object> old = docs.get(path);
            if (merge && old != null) {
                Map<String, Object> doc = Values.copy(old);
                Values.merge(doc, src);
                docs.put(path, doc);
            } else {
                docs.put(path, (Map<String, Object>) Values.resolve(src, null));
            }
        };
    }

    @SuppressWarnings("unchecked")
    FirebaseFirestore.Op updateOp(Map<String, Object> data) {
        Map<String, Object> src = (Map<String, Object>) Values.plain(data);
        return docs -> {
            Map<String, Object> doc = Values.copy(docs.get(path));
            if (doc == null) {
                throw new FirebaseFirestoreException("No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND);
            }
            for (Map.Entry<String, Object> e : src.entrySet()) {
                // Keys are whole top-level names, so "a.b" stays one field, unlike Cloud
                // Firestore's update(), which takes dots as a nested path.
                doc.put(e.getKey(), Values.resolve(e.getValue(), doc.get(e.getKey())));
            }
            docs.put(path, doc);
        };
    }

    static Map<String, Object> fields(String field, Object value, Object... more) {
        if (more.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(field, value);
        for (int i = 0; i < more.length; i += 2) map.put((String) more[i], more[i + 1]);
        return map;
    }
}
