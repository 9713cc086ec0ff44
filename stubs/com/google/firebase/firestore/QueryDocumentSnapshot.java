package com.google.firebase.firestore;

import java.util.Map;

// Stand-in for Cloud Firestore (QueryDocumentSnapshot): a document a query returned; it always exists.
public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
