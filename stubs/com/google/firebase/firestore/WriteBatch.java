package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Cloud Firestore (WriteBatch): writes gathered and then applied all together or not at all; as in
// Cloud Firestore, a batch can be committed only once.
public class WriteBatch {
    private final FirebaseFirestore db;
    private final List<FirebaseFirestore.Op> ops = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore db) {
        this.db = db;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        ops.add(documentRef.setOp(data, false));
        return this;
    }

    public WriteBatch set(DocumentReference documentRef, Object data, SetOptions options) {
        ops.add(documentRef.setOp(data, true));
        return this;
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        ops.add(documentRef.updateOp(DocumentReference.fields(field, value, moreFieldsAndValues)));
        return this;
    }

    public Task<Void> commit() {
        if (committed) throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        committed = true;
        return db.commit(ops);
    }
}
