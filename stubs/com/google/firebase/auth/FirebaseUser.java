package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Authentication's FirebaseUser: one account held by the FirebaseAuth stand-in. */
public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    String displayName;
    Uri photoUrl;

    FirebaseUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** Removes this account and signs it out. */
    public Task<Void> delete() {
        auth.remove(this);
        return Tasks.forResult(null);
    }
}
