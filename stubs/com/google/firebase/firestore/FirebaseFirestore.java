package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Cloud Firestore (FirebaseFirestore): one in-memory database per process; every call does its work at once and returns a finished Task.
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document path ("users/uid/...") to its fields; a document's map is replaced on write, never changed in place. */
    final Map<String, Map<String, Object>> docs = new HashMap<>();
    private FirebaseFirestoreSettings settings;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, path(collectionPath));
    }

    public Query collectionGroup(String collectionId) {
        return new Query(this, collectionId, true);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        synchronized (this) {
            Transaction transaction = new Transaction();
            TResult result;
            try {
                result = updateFunction.apply(transaction);
            } catch (Exception e) {
                return Tasks.forException(e);
            }
            Task<Void> commit = commit(transaction.ops);
            return commit.isSuccessful() ? Tasks.forResult(result) : Tasks.forException(commit.getException());
        }
    }

    /** One write of a batch, applied to a working copy of the documents. */
    interface Op {
        void apply(Map<String, Map<String, Object>> docs) throws FirebaseFirestoreException;
    }

    /** Applies all writes or, when one fails, none. */
    synchronized Task<Void> commit(List<Op> ops) {
        Map<String, Map<String, Object>> work = new HashMap<>(docs);
        try {
            for (Op op : new ArrayList<>(ops)) op.apply(work);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        docs.clear();
        docs.putAll(work);
        return Tasks.forResult(null);
    }

    /** Joins path parts, dropping empty segments: "a/", "/b" gives "a/b". */
    static String path(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            for (String segment : part.split("/")) {
                if (segment.isEmpty()) continue;
                if (sb.length() > 0) sb.append('/');
                sb.append(segment);
            }
        }
        return sb.toString();
    }

    static int segments(String path) {
        return path.isEmpty() ? 0 : path.split("/").length;
    }
}
