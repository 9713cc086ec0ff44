/*
 * Signs a user in either by e-mail and password or through Google, and sends them on to
 * MainActivity. A Google sign-in goes signInWithGoogle, then onActivityResult, then
 * firebaseAuthWithGoogle, then checkUserInFirestore. If a "users" document already carries the
 * account's e-mail, that user is let through. Otherwise the device's Android ID is looked up in
 * "deviceIds": a known device gets the new Firebase user deleted, while an unknown one fills in
 * the mobile and referral dialog and goes on to updateUserProfile. That method writes the profile,
 * the device record, the coin history and the starting timers.
 */
package com.app.coinzoo.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.coinzoo.Dialogs.AccessDeniedDialog;
import com.app.coinzoo.Dialogs.SweetDialog;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.Models.CoinsHistoryModel;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.Others.Utils;
import com.app.coinzoo.R;
import com.app.coinzoo.databinding.ActivityLoginBinding;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LoginActivity extends AppCompatActivity {

    FirebaseAuth auth;
    private FirestoreDataManager firestoreDataManager;
    FirebaseUser user;
    FirebaseFirestore firestore;
    /**
     * Last referral text typed into the user-info dialog, kept so proceedToMainActivity can pass
     * it on as the "referralCode" extra.
     */
    String referralCode;
     GoogleSignInClient googleSignInClient;
    /**
     * Request code that lets onActivityResult tell the Google sign-in result apart from other
     * results.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Starts at 250 and is overwritten by the "coins" value read from "referData" in
     * updateUserProfile. It is passed to MainActivity as the "referCoins" extra.
     */
    int referCoins=250;
    ActivityLoginBinding binding;
    SweetDialog sweetDialog;
    Utils utils = new Utils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar see-through so the gradient window background set next shows behind
        // it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);

// Set the gradient drawable as the background
        getWindow().setBackgroundDrawableResource(R.drawable.gradient_statusbar);

        // The layout is inflated through view binding and set as the content before any binding
        // field is touched by the listeners below.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        firestoreDataManager = new FirestoreDataManager();
        sweetDialog=new SweetDialog(this);
        auth=FirebaseAuth.getInstance();
        // Captured once here; the check further down uses it to skip the login screen for a
        // session that is already signed in.
        user= auth.getCurrentUser();
        firestore = FirebaseFirestore.getInstance();


        // Configure Google Sign-In with Play Services Auth
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // Client whose sign-in intent later returns an account whose ID token
        // firebaseAuthWithGoogle turns into a Firebase credential, using the web client ID
        // requested above.
        googleSignInClient = GoogleSignIn.getClient(this, gso);



        // Reads both fields fresh on each tap. Empty input shakes the field and stops before any
        // network call.
        binding.btnSignIn.setOnClickListener(view -> {


            String email, password;

            email = binding.edtLogEmail.getText().toString();
            password = binding.edtLogPass.getText().toString();

            // An empty e-mail is reported first; the password is only checked once an e-mail is
            // present.
            if (email.isEmpty()) {
                binding.edtLogEmail.setError("Enter Email");
                utils.giveHapticFeedback(false);
                utils.animateShake(binding.edtLogEmail);
                return;
            }

            if (password.isEmpty()) {
                utils.giveHapticFeedback(false);
                utils.animateShake(binding.edtLogPass);
                binding.edtLogPass.setError("Enter Password");
                return;
            }

            // The progress dialog stays up until the asynchronous sign-in completes and the
            // listener dismisses it.
            sweetDialog.showDialogWithContext("Logging In", "We are Logging in to your account", SweetAlertDialog.PROGRESS_TYPE);

            auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {

                    sweetDialog.dismissDialog();
                    // On success MainActivity is started and this activity finished, so Back does
                    // not return to the login screen. Any failure shows one generic
                    // wrong-credentials message.
                    if (task.isSuccessful()) {
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        Toast.makeText(LoginActivity.this, "Login Successfully", Toast.LENGTH_SHORT).show();

                    } else {
                        sweetDialog.dismissDialog();
                        Toast.makeText(LoginActivity.this, "Wrong Email or Password!", Toast.LENGTH_SHORT).show();

                    }

                }
            });


        });

        // Opens the reset screen and finishes this one, so returning needs a new launch of
        // LoginActivity.
        binding.edtForget.setOnClickListener(view -> {
            Intent intent = new Intent(LoginActivity.this, ForgetActivity.class);
            startActivity(intent);
            finish();
        });



        // A stored Firebase session skips the form entirely. The listeners above are already
        // attached, but the activity finishes straight away.
        if (user != null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

        binding.googleSignIn.setOnClickListener(view -> signInWithGoogle());
    }

    /**
     * The result comes back through onActivityResult under RC_SIGN_IN.
     */
    private void signInWithGoogle() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google result is handled; other request codes fall through to the superclass
        // alone.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when the user cancels or Google sign-in fails,
                // which lands in the catch below instead of reaching Firebase.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {

                sweetDialog.showDialog("Google sign in failed",SweetAlertDialog.ERROR_TYPE);

            }
        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        // Only the ID token is used; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);

        sweetDialog.showDialogWithContext("Authenticating...","Please wait...",SweetAlertDialog.PROGRESS_TYPE);
        auth.signInWithCredential(credential).addOnCompleteListener(this, task -> {

            // The progress dialog is closed on both outcomes before the next step shows its own
            // dialog.
            sweetDialog.dismissDialog();

            if (task.isSuccessful()) {
                FirebaseUser user = auth.getCurrentUser();

                // Here Firebase has signed the user in. Whether they are new or returning is
                // decided by the Firestore lookup, not by the auth result.
                checkUserInFirestore(user);



            } else {
                sweetDialog.showDialog("Authentication Failed.",SweetAlertDialog.ERROR_TYPE);

                // With a null user, updateUserProfile returns at its first line, so nothing is
                // written on this path.
                updateUserProfile(null,null,null);
            }
        });
    }

    /**
     * Collects a mobile number and an optional referral code in a modal dialog, then hands both to
     * the listener. It does this only when Submit passes the length check.
     */
    private void showUserInfoDialog(OnUserInfoEnteredListener listener) {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_user_info, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // Not cancelable, so the user cannot dismiss it without submitting and leave the new
        // account without a profile.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.show();

        EditText edtMobile = dialogView.findViewById(R.id.edtMobile);
        EditText edtReferral = dialogView.findViewById(R.id.edtReferral);
        Button btnSubmit = dialogView.findViewById(R.id.btnSubmit);

        SharedPreferences prefs = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
        // A referral code saved earlier under "pending_referral_code" is filled in and locked, so
        // the user cannot replace it.
        String referrerCode = prefs.getString("pending_referral_code", null);
        if (referrerCode != null) {
            edtReferral.setText(referrerCode);
            edtReferral.setEnabled(false);
        }

        btnSubmit.setOnClickListener(v -> {
            String mobile = edtMobile.getText().toString().trim();
            String referral = edtReferral.getText().toString().trim();
            // Stored before validation, so even a rejected submit updates the field with the
            // latest text.
            referralCode=referral;

            // Only the trimmed length is checked, so any ten characters pass. For example, "
            // 9876543210 " trims to ten characters and is accepted.
            if (mobile.length() != 10) {
                edtMobile.setError("Enter valid 10-digit mobile number");
                return;
            }
            dialog.dismiss();
            // The dialog is dismissed before the listener runs, so the listener's progress dialog
            // is not hidden behind it.
            listener.onUserInfoEntered(mobile, referral);
        });
    }

    /**
     * Decides between a returning user and a new registration by e-mail, then gates new
     * registrations on the device's Android ID.
     */
    private void checkUserInFirestore(FirebaseUser firebaseUser) {
        String email = firebaseUser.getEmail();

        // Matches on the e-mail field rather than the uid, so a profile stored under another
        // document ID still counts as existing.
        firestore.collection("users")
                .whereEqualTo("email", email)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            boolean doesUserExist = false;
                            // Documents from a query result always exist, so any single match
                            // makes the user a returning one.
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                if (document.exists()) {
                                    doesUserExist = true;
                                    break;
                                }
                            }

                            if (doesUserExist) {
                                // Passing true takes the welcome-back branch, which attaches no
                                // referral extras.
                                proceedToMainActivity(doesUserExist);
                            } else {
                                // ✅ Get current Android ID
                                String currentDeviceId = Settings.Secure.getString(
                                        getContentResolver(), Settings.Secure.ANDROID_ID);

                                // ✅ Check if this device ID is already registered
                                firestore.collection("deviceIds").document(currentDeviceId).get()
                                        .addOnSuccessListener(documentSnapshot -> {
                                            // A "deviceIds" document for this Android ID means an
                                            // account was already created on this device, which is
                                            // written at the end of updateUserProfile.
                                            if (documentSnapshot.exists()) {
                                                // ❌ Duplicate device ID
                                                firebaseUser.delete().addOnCompleteListener(deleteTask -> {
                                                    // The auth user is deleted before the Google client
                                                    // signs out, so the next Google sign-in starts from
                                                    // the account picker with no leftover Firebase
                                                    // account.
                                                    if (deleteTask.isSuccessful()) {
                                                        googleSignInClient.signOut().addOnCompleteListener(taskSignOut -> {
                                                            AccessDeniedDialog.show(LoginActivity.this, "login");

                                                        });
                                                    } else {
                                                        // If deletion fails, only the Firebase session is
                                                        // ended. The Firebase account and the Google
                                                        // client's cached account both remain.
                                                        auth.signOut();
                                                        Toast.makeText(LoginActivity.this,
                                                                "Access denied. Failed to delete user.",
                                                                Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            } else {
                                                // ✅ New device ID, proceed to register user
                                                showUserInfoDialog(new OnUserInfoEnteredListener() {
                                                    @Override
                                                    public void onUserInfoEntered(String mobile, String referral) {
                                                        // Runs only after a valid mobile number is
                                                        // submitted; the referral may be an empty string.
                                                        updateUserProfile(firebaseUser, mobile, referral);
                                                    }
                                                });
                                            }
                                        })
                                        .addOnFailureListener(e -> {
                                            // Failed to check device ID: signed out, so that signing in again retries
                                            auth.signOut();
                                            // No account is created, and with the session ended
                                            // the next launch does not skip the login screen.
                                            sweetDialog.showDialog("Could not check this device. Please try again.", SweetAlertDialog.ERROR_TYPE);
                                        });
                            }
                        } else {
                            Log.d("FadeMove", "Error getting documents: ", task.getException());
                            // Signing out keeps onCreate from treating the half-checked user as
                            // logged in on the next launch.
                            auth.signOut();
                            sweetDialog.showDialog("Could not load your account. Please try again.", SweetAlertDialog.ERROR_TYPE);
                        }
                    }
                });
    }


// Callback interface


    interface OnUserInfoEnteredListener {
        /**
         * Called once from the Submit button, with the trimmed mobile number and referral text.
         */
        void onUserInfoEntered(String mobile, String referral);
    }

    /**
     * Chains four asynchronous steps: look up the referrer, read the reward amount, save the
     * profile, then write the side records. Each step starts inside the previous one's callback.
     */
    private void updateUserProfile(FirebaseUser user, String userMobile, String enteredReferCode) {
        if (user == null) return;

        String name = user.getDisplayName();
        String email = user.getEmail();
        String uid = user.getUid();
        // A missing photo is stored as an empty string rather than null.
        String profileImageUrl = user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : "";

        // Builds the user's own referral code from the part before the last "@". For the prefix
        // "example" (seven characters) it takes "exa" plus "ple", giving "exaple". With a uid
        // starting "Xy9Q", the code becomes "EXAPLEXY9Q". A two-character prefix "ab" is used
        // whole in both halves, giving "abab".
        String emailPrefix = email.substring(0, email.lastIndexOf("@"));
        String characters = (emailPrefix.length() >= 3 ? emailPrefix.substring(0, 3) : emailPrefix)
                + (emailPrefix.length() >= 6 ? emailPrefix.substring(emailPrefix.length() - 3) : emailPrefix);

        // The uid's first letters keep codes apart where e-mail addresses share them
        String generatedReferCode = (characters + uid.substring(0, 4)).toUpperCase();

        sweetDialog.showDialogWithContext("Finalizing...","Creating your account...",SweetAlertDialog.PROGRESS_TYPE);

        // Looks for the user whose own code equals the entered one; the first match becomes the
        // referrer.
        firestoreDataManager.db.collection("users")
                .whereEqualTo("referCode", enteredReferCode)
                .get()
                .addOnCompleteListener(referTask -> {
                    boolean referApplied = false;
                    String referrerUserId = null; // Store user ID when document is found

                    // A failed query is treated like no match, so the account is still created,
                    // just without the referral bonus.
                    if (referTask.isSuccessful() && !referTask.getResult().isEmpty()) {
                        referApplied = true;
                        // Explicitly get the document snapshot to access its ID
                        DocumentSnapshot referrerDocument = referTask.getResult().getDocuments().get(0);
                        referrerUserId = referrerDocument.getId(); // Get the document ID here
                    }

                    // Copied into final locals because the nested lambdas below can only capture
                    // effectively final variables.
                    final boolean finalReferApplied = referApplied;
                    final String finalReferrerUserId = referrerUserId; // Make it effectively final for lambda

                    // Fetch the refer coins amount from the "referData" collection
                    firestoreDataManager.db.collection("referData")
                            .get()
                            .addOnCompleteListener(referDataTask -> {
                                // Every "referData" document with a "coins" value overwrites
                                // referCoins in turn, so the last one read wins. If none has one,
                                // the previous value is kept.
                                if (referDataTask.isSuccessful() && referDataTask.getResult() != null) {
                                    for (DocumentSnapshot doc : referDataTask.getResult().getDocuments()) {
                                        if (doc.exists()) {
                                            Long coins = doc.getLong("coins");
                                            if (coins != null) {
                                                referCoins = coins.intValue(); // Use the fetched value
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(this, "Error loading referData", Toast.LENGTH_SHORT).show();
                                }

                                // With a referral and referCoins of 250, the user starts with 100
                                // + 250 = 350 coins; without one they start with 100.
                                final int finalReferCoins = finalReferApplied ? referCoins : 0; // Only referred users get referCoins

                                // Uses the default locale and a two-digit year, the same form as
                                // the history entries below.
                                String currentDate = new SimpleDateFormat("dd-MM-yy").format(new Date());

                                // Fields are positional. The referral flag and the referredBy code
                                // are both tied to finalReferApplied, so an unmatched code is
                                // never stored.
                                UserModel model = new UserModel(
                                        name,
                                        email,
                                        null,
                                        userMobile,
                                        profileImageUrl,
                                        generatedReferCode,
                                        "false",
                                        finalReferApplied ? enteredReferCode : null, // Store who they were referred by
                                        100 + finalReferCoins, // User gets base coins + referCoins if referred
                                        5,
                                        5,
                                        5,
                                        4,
                                        false,
                                        false,
                                        finalReferApplied,
                                        uid,
                                        currentDate
                                );

                                // Save the user's data first
                                firestoreDataManager.db.collection("users")
                                        .document(uid)
                                        .set(model)
                                        .addOnCompleteListener(task -> {
                                            // Closes the "Finalizing" progress dialog whatever the
                                            // save outcome.
                                            sweetDialog.dismissDialog();
                                            if (task.isSuccessful()) {
                                                // ----------------------------------------------------
                                                // Device ID Storage Logic
                                                // ----------------------------------------------------
                                                String currentDeviceId = Settings.Secure.getString(
                                                        getContentResolver(), Settings.Secure.ANDROID_ID);
                                                // Maps this Android ID to the new uid. This is the
                                                // document checkUserInFirestore looks up to refuse a
                                                // second account on the same device. It is written
                                                // with no completion listener.
                                                Map<String, Object> deviceData = new HashMap<>();
                                                deviceData.put("uid", uid);

                                                firestoreDataManager.db.collection("deviceIds")
                                                        .document(currentDeviceId)
                                                        .set(deviceData);
                                                // ----------------------------------------------------

                                                if (finalReferApplied) proceedToMainActivity(false); // Main shows the referral popup
                                                else startActivity(new Intent(this, MainActivity.class));
                                                // The activity finishes before the writes below are
                                                // issued. They run without listeners, so their
                                                // failures are not reported to the user.
                                                finish();
                                                Toast.makeText(this, "Account Created", Toast.LENGTH_SHORT).show();
                                                sweetDialog.showDialog("Account Created Successfully", SweetAlertDialog.SUCCESS_TYPE);

                                                // The history entries are dated with this separate
                                                // timestamp in the default locale.
                                                String formattedDate = new SimpleDateFormat("dd-MM-yy", Locale.getDefault()).format(Calendar.getInstance().getTime());

                                                // 1. Handle joining bonus (100 coins for the new user)
                                                firestoreDataManager.db.collection("Coins History")
                                                        .document(uid) // New user's UID
                                                        .collection("History")
                                                        .add(new CoinsHistoryModel(100, "Joining Bonus", formattedDate));

                                                // 2. Handle referral logic
                                                if (finalReferApplied && finalReferrerUserId != null) {
                                                    // Give referral bonus to the new user (the one being referred)
                                                    firestoreDataManager.db.collection("Coins History")
                                                            .document(uid) // New user's UID for their bonus record
                                                            .collection("History")
                                                            .add(new CoinsHistoryModel(finalReferCoins, "Refer Applied Bonus", formattedDate));

                                                    // Give referral bonus to the referrer
                                                    firestoreDataManager.db.collection("users")
                                                            .document(finalReferrerUserId) // Use the correct referrer's UID
                                                            .update("coins", FieldValue.increment(finalReferCoins));

                                                    // The referrer's balance is raised with
                                                    // FieldValue.increment, which Firestore applies on
                                                    // the server, so concurrent referrals add up rather
                                                    // than overwrite each other.
                                                    firestoreDataManager.db.collection("Coins History")
                                                            .document(finalReferrerUserId) // Referrer's UID for their bonus record
                                                            .collection("History")
                                                            .add(new CoinsHistoryModel(finalReferCoins, "Referral Bonus", formattedDate));

                                                    // This message fires once the writes are issued, not
                                                    // once they are confirmed.
                                                    Toast.makeText(this, "Referral applied. You and your friend received coins!", Toast.LENGTH_LONG).show();
                                                } else if (enteredReferCode != null && !enteredReferCode.isEmpty()) {
                                                    // If user entered a referral code but no valid referrer was found
                                                    Toast.makeText(this, "Invalid referral code", Toast.LENGTH_SHORT).show();
                                                }

                                                // Initialize other user-specific data
                                                Calendar calendar = Calendar.getInstance();
                                                // Stepping back one day rolls over month and year
                                                // ends, so the first day of a month gives the last
                                                // day of the previous one.
                                                calendar.add(Calendar.DAY_OF_MONTH, -1);
                                                String yesterdayDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.getTime());
                                                // Uses the "dd/MM/yyyy" form with an English locale,
                                                // unlike the "dd-MM-yy" dates above.
                                                firestoreDataManager.db.collection("Daily Check").document(uid).set(new HashMap<String, Object>() {{
                                                    put("date", yesterdayDate);
                                                }});

                                                // All four timer fields share one reading of the
                                                // clock, so they start equal.
                                                long currentTime = System.currentTimeMillis();
                                                Map<String, Object> timerData = new HashMap<>();
                                                timerData.put("time", currentTime);
                                                timerData.put("time2", currentTime);
                                                timerData.put("time3", currentTime);
                                                timerData.put("time4", currentTime);
                                                firestoreDataManager.db.collection("timer").document(uid).set(timerData);

                                            } else {
                                                // Only this save failure is surfaced; the user stays
                                                // on the login screen with the Firebase account
                                                // already signed in.
                                                Toast.makeText(this, "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            });
                });
    }

    /**
     * Both branches finish this activity after starting MainActivity, so the login screen drops
     * out of the back stack.
     */
    private void proceedToMainActivity( Boolean doesUserExist) {
        if (doesUserExist) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
            sweetDialog.showDialog("Welcome back",SweetAlertDialog.SUCCESS_TYPE);
        }else {
            // The new-user branch forwards the last typed referral text and the current referCoins
            // value as extras for MainActivity to read.
            Intent intent=new Intent(LoginActivity.this,MainActivity.class);
            intent.putExtra("referralCode",referralCode);
            intent.putExtra("referCoins",referCoins);
            startActivity(intent);
            finish();
            sweetDialog.showDialog("Account Created Successfully", SweetAlertDialog.SUCCESS_TYPE);

        }
    }
}
