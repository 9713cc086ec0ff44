package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Authentication's FirebaseAuth: a process-wide sign-in service that keeps
 * its accounts in memory. Task listeners are delivered on the main thread by Play tasks.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Stand-in only: adds (or updates) an e-mail/password account, as an administrator does in the
     * Firebase console (the app itself has no password sign-up). Returns the account's uid.
     */
    public String addAccount(String email, String password) {
        FirebaseUser user = account(email);
        passwords.put(key(email), password);
        return user.getUid();
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(key(email));
        if (user == null) {
            return Tasks.forException(new Exception("No account for this e-mail."));
        }
        if (!password.equals(passwords.get(key(email)))) {
            return Tasks.forException(new Exception("Wrong password."));
        }
        return signIn(user);
    }

    /** Signs in the account named by a Google ID token's claims (not verified), creating it on first use. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String payload = credential.idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(Base64.decode(payload,
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8));
            String email = claims.optString("email");
            if (email.isEmpty()) {
                return Tasks.forException(new Exception("The Google ID token carries no e-mail."));
            }
            FirebaseUser user = account(email);
            if (claims.has("name")) {
                user.displayName = claims.getString("name");
            }
            if (claims.has("picture")) {
                user.photoUrl = Uri.parse(claims.getString("picture"));
            }
            return signIn(user);
        } catch (Exception e) {
            return Tasks.forException(new Exception("Malformed Google ID token.", e));
        }
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(key(email))) {
            return Tasks.forException(new Exception("No account for this e-mail."));
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
    }

    void remove(FirebaseUser user) {
        accounts.remove(key(user.getEmail()));
        passwords.remove(key(user.getEmail()));
        if (currentUser == user) {
            signOut();
        }
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    /** The account for an e-mail, created on first use; its uid depends on the e-mail alone. */
    private FirebaseUser account(String email) {
        FirebaseUser user = accounts.get(key(email));
        if (user == null) {
            String uid = UUID.nameUUIDFromBytes(key(email).getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", "").substring(0, 28);
            user = new FirebaseUser(this, uid, email);
            accounts.put(key(email), user);
        }
        return user;
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }
}
