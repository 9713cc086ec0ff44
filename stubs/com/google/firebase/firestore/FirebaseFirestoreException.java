package com.google.firebase.firestore;

// Stand-in for Cloud Firestore (FirebaseFirestoreException): the error a failed read or write reports.
public class FirebaseFirestoreException extends Exception {
    public enum Code {
        NOT_FOUND,
        ALREADY_EXISTS
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
