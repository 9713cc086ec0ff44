/*
 * Plays Google sign-in end to end by answering Login's sign-in request with an account built in
 * the test, whose ID token carries the given claims, then checks where Login goes. A known e-mail
 * opens Main. A new one gets a form for mobile and referral code, whose submit writes the user,
 * bonuses, history, device binding and starter documents. A device bound to another uid, or a
 * token without an e-mail, stops sign-in with no user signed in.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.coinzoo.Activities.LoginActivity;
import com.app.coinzoo.Activities.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Job 4: Google sign-in and sign-up, with the one-device check and the refusals. */
public class GoogleSignInTest extends AppTest {

    /** Taps Google sign-in and answers the sign-in screen as the device would, for this ID token's claims. */
    private LoginActivity googleSignIn(JSONObject claims) {
        // Login must start the Google sign-in screen for a result with request code 9001; the
        // result is later sent back against that same request intent.
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.googleSignIn).performClick();
        IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(9001, request.requestCode);
        assertEquals(SignInHubActivity.class.getName(), nextStarted(login));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The token has three dot-separated parts, and only the middle one varies: the claims JSON
        // as URL-safe Base64 without padding.
        String idToken = "e30." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".sig";
        // Passes the claims' email, or null when it is absent, so a token with no email also
        // yields an account with no email.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1234", idToken, claims.optString("email", null),
                "Nia New", "Nia", "New", null, 4102444800L, "obf-1234", new HashSet<>());
        Intent data = new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // Delivers the success status and the account in the extras as the sign-in result, then
        // idles so the follow-up work finishes.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();
        return login;
    }

    private LoginActivity googleSignIn(String email) throws Exception {
        return googleSignIn(new JSONObject().put("email", email).put("name", "Nia New")
                .put("picture", "https://photos.example/nia.png"));
    }

    /**
     * Writes a users document with just email, referCode and coins, the fields these tests look up
     * or check.
     */
    private void seedUser(String uid, String email, String referCode, int coins) {
        Map<String, Object> user = new HashMap<>();
        user.put("email", email);
        user.put("referCode", referCode);
        user.put("coins", coins);
        db.collection("users").document(uid).set(user);
    }

    /**
     * Renders each history entry as "coins title" and sorts the list, so comparisons don't depend
     * on document order; "100 ..." sorts before "250 ...".
     */
    private List<String> historyTitles(String uid) {
        List<String> titles = new ArrayList<>();
        for (DocumentSnapshot entry : db.collection("Coins History").document(uid).collection("History")
                .get().getResult().getDocuments()) {
            titles.add(entry.getLong("coins") + " " + entry.getString("title"));
        }
        Collections.sort(titles);
        return titles;
    }

    @Test
    public void aReturningUserOpensMain() throws Exception {
        seedUser("u-old", "old.user@mail.com", "OLDSER", 300);
        assertEquals(MainActivity.class.getName(), nextStarted(googleSignIn("old.user@mail.com")));
    }

    @Test
    public void aNewUserSignsUpWithMobileAndReferralThenMainOpens() throws Exception {
        seedUser("u-ref", "ref@mail.com", "FRI123", 500);
        seedUser("u-twin", "new.twin.user@mail.com", "NEWSER", 0); // same first and last three letters
        db.collection("referData").document("bonus").set(Collections.singletonMap("coins", 250));
        // A pending referral code in MyAppPrefs is expected to fill the form's referral field and
        // lock it.
        context.getSharedPreferences("MyAppPrefs", 0).edit().putString("pending_referral_code", "FRI123").commit();

        LoginActivity login = googleSignIn("new.user@mail.com");
        Dialog form = latestDialog();
        EditText mobile = form.findViewById(R.id.edtMobile);
        EditText referral = form.findViewById(R.id.edtReferral);
        assertEquals("FRI123", referral.getText().toString());
        assertFalse(referral.isEnabled());
        // Five digits fail the 10-digit rule, so the form stays open with an error on the mobile
        // field.
        mobile.setText("98765");
        form.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("Enter valid 10-digit mobile number", mobile.getError().toString());
        assertTrue(form.isShowing());

        mobile.setText("9876543210");
        form.findViewById(R.id.btnSubmit).performClick();
        idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DocumentSnapshot user = doc("users", uid);
        // 350 is the 100 joining bonus plus the 250 from referData/bonus; the referrer gets the
        // same 250, going from 500 to 750.
        assertEquals(350L, (long) user.getLong("coins"));
        assertEquals("9876543210", user.getString("mobile"));
        assertEquals("FRI123", user.getString("refferedBy"));
        assertEquals(true, user.getBoolean("codeRedeemed"));
        // u-twin already holds NEWSER, the code this address would give, so the new code keeps
        // that prefix but must differ from it.
        assertTrue(user.getString("referCode").startsWith("NEWSER"));
        assertNotEquals("NEWSER", user.getString("referCode"));
        assertEquals("[100 Joining Bonus, 250 Refer Applied Bonus]", historyTitles(uid).toString());
        assertEquals("[250 Referral Bonus]", historyTitles("u-ref").toString());
        assertEquals(750, coins("u-ref"));
        // The device id now points at the new user, and check-in and timer documents exist for
        // them.
        assertEquals(uid, doc("deviceIds", DEVICE_ID).getString("uid"));
        assertTrue(doc("Daily Check", uid).exists());
        assertTrue(doc("timer", uid).exists());
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Main is started with the very intent Login sent, and it shows the referral popup with
        // the 250 figure.
        start(MainActivity.class, toMain);
        assertEquals("You have received 250 coins for using a friend referral code!", referralPopup());
    }

    @Test
    public void anInvalidReferralCodeGivesNoBonusAndNoPopup() throws Exception {
        seedUser("u-ref", "ref@mail.com", "FRI123", 500);
        LoginActivity login = googleSignIn("new.user@mail.com");
        Dialog form = latestDialog();
        ((EditText) form.findViewById(R.id.edtMobile)).setText("9876543210");
        ((EditText) form.findViewById(R.id.edtReferral)).setText("NOPE99");
        form.findViewById(R.id.btnSubmit).performClick();
        idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(100, coins(uid));
        assertNull(doc("users", uid).getString("refferedBy"));
        assertEquals("[100 Joining Bonus]", historyTitles(uid).toString());
        assertEquals(500, coins("u-ref"));
        start(MainActivity.class, shadowOf(login).getNextStartedActivity());
        assertNull(referralPopup());
    }

    /** The message of Main's referral popup, if one shows. */
    private static String referralPopup() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && message != null && message.getText().toString().startsWith("You have received")) {
                return message.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void aDeviceBoundToAnotherAccountIsDenied() throws Exception {
        // Binds DEVICE_ID to another uid before sign-in, so the device check fails for this
        // account.
        db.collection("deviceIds").document(DEVICE_ID).set(Collections.singletonMap("uid", "u-other"));
        LoginActivity login = googleSignIn("new.user@mail.com");
        // Waits for the denial dialog, recognised by its logout button, which reads CLOSE here.
        await(() -> latestDialog() != null && latestDialog().findViewById(R.id.logout_button) != null);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // A reset mail for the address does not succeed and no users document is written, so
        // sign-in left no account behind.
        assertFalse(FirebaseAuth.getInstance().sendPasswordResetEmail("new.user@mail.com").isSuccessful());
        assertEquals("CLOSE", ((Button) latestDialog().findViewById(R.id.logout_button)).getText().toString());
        assertEquals(0, db.collection("users").get().getResult().size());
        assertNull(nextStarted(login));
    }

    @Test
    public void aTokenWithoutEmailFails() throws Exception {
        // Only a name claim is given, so the account gets a null email and Login shows
        // "Authentication Failed.".
        LoginActivity login = googleSignIn(new JSONObject().put("name", "Nia New"));
        assertEquals("Authentication Failed.", ((SweetAlertDialog) latestDialog()).getTitleText());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(nextStarted(login));
    }
}
