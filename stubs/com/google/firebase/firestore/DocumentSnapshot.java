/*
 * Fields are looked up as whole top-level keys, unlike Cloud Firestore, where a dotted name such
 * as "a.b" reads a nested field.
 */
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

// Stand-in for Cloud Firestore (DocumentSnapshot): a private copy of one document as it was read.
public class DocumentSnapshot {
    private final DocumentReference reference;
    /** The fields, or null when the document does not exist. */
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    public Object get(String field) {
        return data == null ? null : Values.resolve(data.get(field), null);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : Values.toObject(Values.copy(data), valueType);
    }
}
