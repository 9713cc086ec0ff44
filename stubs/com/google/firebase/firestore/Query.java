/*
 * Filtering, sorting and the limit run in memory under the database lock when get() is called,
 * rather than on a server.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

// Stand-in for Cloud Firestore (Query): equality and whereIn filters, one orderBy and a limit over the in-memory database.
public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore db;
    /** The collection's path, or for a collection group the collection id. */
    final String path;
    private final boolean group;
    private final List<Object[]> filters;
    private final String orderField;
    private final boolean descending;
    private final long limit;

    Query(FirebaseFirestore db, String path, boolean group) {
        this(db, path, group, Collections.emptyList(), null, false, -1);
    }

    private Query(FirebaseFirestore db, String path, boolean group, List<Object[]> filters, String orderField, boolean descending, long limit) {
        this.db = db;
        this.path = path;
        this.group = group;
        this.filters = filters;
        this.orderField = orderField;
        this.descending = descending;
        this.limit = limit;
    }

    /** Filter {field (String or FieldPath.documentId()), values}: a document matches when its value equals one of them. */
    private Query where(Object field, List<?> values) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, new ArrayList<>(values)});
        return new Query(db, path, group, more, orderField, descending, limit);
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, Collections.singletonList(Values.plain(value)));
    }

    public Query whereIn(FieldPath fieldPath, List<? extends Object> values) {
        return where(fieldPath, (List<?>) Values.plain(values));
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(db, path, group, filters, field, direction == Direction.DESCENDING, limit);
    }

    public Query limit(long limit) {
        return new Query(db, path, group, filters, orderField, descending, limit);
    }

    public Task<QuerySnapshot> get() {
        List<String> paths = new ArrayList<>();
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        synchronized (db) {
            for (Map.Entry<String, Map<String, Object>> e : db.docs.entrySet()) {
                if (matches(e.getKey(), e.getValue())) paths.add(e.getKey());
            }
            Collections.sort(paths, (a, b) -> {
                int c = orderField == null ? 0 : Values.compare(db.docs.get(a).get(orderField), db.docs.get(b).get(orderField));
                if (c == 0) c = comparePaths(a, b);
                return descending ? -c : c;
            });
            for (String p : paths) {
                if (limit >= 0 && result.size() >= limit) break;
                result.add(new QueryDocumentSnapshot(new DocumentReference(db, p), Values.copy(db.docs.get(p))));
            }
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }

    /**
     * The source is ignored, so CACHE and SERVER read the same stored documents.
     */
    public Task<QuerySnapshot> get(Source source) {
        return get();
    }

    private boolean matches(String docPath, Map<String, Object> data) {
        int slash = docPath.lastIndexOf('/');
        String parent = docPath.substring(0, slash);
        if (group ? !parent.substring(parent.lastIndexOf('/') + 1).equals(path) : !parent.equals(path)) return false;
        if (orderField != null && !data.containsKey(orderField)) return false;
        for (Object[] filter : filters) {
            boolean byId = filter[0] instanceof FieldPath;
            if (!byId && !data.containsKey((String) filter[0])) return false;
            // The id filter compares only the last path segment, even in a collection group, where
            // Cloud Firestore requires full document paths.
            Object value = byId ? docPath.substring(slash + 1) : data.get((String) filter[0]);
            boolean any = false;
            for (Object wanted : (List<?>) filter[1]) any |= Values.same(value, wanted);
            if (!any) return false;
        }
        return true;
    }

    private static int comparePaths(String a, String b) {
        String[] x = a.split("/"), y = b.split("/");
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            int c = x[i].compareTo(y[i]);
            if (c != 0) return c;
        }
        return Integer.compare(x.length, y.length);
    }
}
