package com.google.firebase.auth;

/** Stand-in for Firebase Authentication's AuthCredential: holds the Google ID token it was made from. */
public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
