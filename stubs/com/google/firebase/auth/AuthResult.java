package com.google.firebase.auth;

/** Stand-in for Firebase Authentication's AuthResult: the result of a sign-in. */
public interface AuthResult {
    FirebaseUser getUser();
}
