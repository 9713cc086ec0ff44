/*
 * Exercises the reset screen reached from Login. A registered e-mail gets the reset toast, opens
 * Login and finishes. An empty field gets a field error, and an unknown address gets a toast and
 * no navigation.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.app.coinzoo.Activities.ForgetActivity;
import com.app.coinzoo.Activities.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 3: password reset from the Login screen. */
public class ForgetTest extends AppTest {

    /**
     * Reaches ForgetActivity the way a user does, by tapping the link on Login and starting the
     * intent Login fired. It then submits the given e-mail and idles so the reset call completes.
     */
    private ForgetActivity resetFor(String email) {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.edtForget).performClick();
        ForgetActivity forget = start(ForgetActivity.class, shadowOf(login).getNextStartedActivity());
        ((EditText) forget.findViewById(R.id.edtForgetEmail)).setText(email);
        forget.findViewById(R.id.btnForget).performClick();
        idle();
        return forget;
    }

    @Test
    public void aKnownEmailGetsTheResetMailAndReturnsToLogin() {
        FirebaseAuth.getInstance().addAccount("ann@mail.com", "pass-123");
        ForgetActivity forget = resetFor("ann@mail.com");
        assertEquals("We have send reset link, Please check your email inbox!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(forget));
        assertTrue(forget.isFinishing());
    }

    @Test
    public void emptyAndUnknownEmailsAreRefused() {
        ForgetActivity forget = resetFor("");
        assertEquals("Enter Email", ((EditText) forget.findViewById(R.id.edtForgetEmail)).getError().toString());
        // An empty e-mail is stopped on the field before any request, so no toast appears.
        assertNull(ShadowToast.getTextOfLatestToast());
        forget = resetFor("nobody@mail.com");
        assertEquals("Please Enter Correct Email Address", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(forget));
    }
}
