/*
 * Reads after writes pass here, though Cloud Firestore rejects them, and the function runs once,
 * never retried.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Stand-in for Cloud Firestore (Transaction): reads see the stored data; writes are applied together when the function returns.
public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    final List<FirebaseFirestore.Op> ops = new ArrayList<>();

    Transaction() {
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        return documentRef.snapshot();
    }

    public Transaction set(DocumentReference documentRef, Object data) {
        ops.add(documentRef.setOp(data, false));
        return this;
    }

    public Transaction update(DocumentReference documentRef, Map<String, Object> data) {
        ops.add(documentRef.updateOp(data));
        return this;
    }

    public Transaction update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        ops.add(documentRef.updateOp(DocumentReference.fields(field, value, moreFieldsAndValues)));
        return this;
    }
}
