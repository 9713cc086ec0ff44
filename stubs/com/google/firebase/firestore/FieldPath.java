package com.google.firebase.firestore;

// Stand-in for Cloud Firestore (FieldPath): only documentId(), which makes a query filter on the document's id.
public final class FieldPath {
    private static final FieldPath DOCUMENT_ID = new FieldPath();

    private FieldPath() {
    }

    public static FieldPath documentId() {
        return DOCUMENT_ID;
    }
}
