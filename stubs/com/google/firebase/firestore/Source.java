package com.google.firebase.firestore;

// Stand-in for Cloud Firestore (Source): this in-memory database is the server, so both read the same data.
public enum Source {
    SERVER,
    CACHE
}
