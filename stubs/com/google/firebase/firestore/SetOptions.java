package com.google.firebase.firestore;

// Stand-in for Cloud Firestore (SetOptions): merge() keeps the fields a set does not name.
public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
