/*
 * Checks e-mail sign-in. A registered pair opens Main with a success toast, and an empty e-mail or
 * password is flagged on its field. A wrong password leaves no one signed in, and a user already
 * signed in skips the form.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.app.coinzoo.Activities.LoginActivity;
import com.app.coinzoo.Activities.MainActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 2: e-mail sign-in, and its refusals. */
public class LoginTest extends AppTest {

    /**
     * Starts Login, fills both fields, taps sign-in and idles so the sign-in call settles before
     * the caller checks.
     */
    private LoginActivity fill(String email, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edtLogEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edtLogPass)).setText(password);
        login.findViewById(R.id.btnSignIn).performClick();
        idle();
        return login;
    }

    @Test
    public void rightCredentialsOpenMain() {
        FirebaseAuth.getInstance().addAccount("ann@mail.com", "pass-123");
        LoginActivity login = fill("ann@mail.com", "pass-123");
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        assertEquals("Login Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsAreRefusedOnTheirField() {
        LoginActivity login = fill("", "pass-123");
        assertEquals("Enter Email", ((EditText) login.findViewById(R.id.edtLogEmail)).getError().toString());
        ((EditText) login.findViewById(R.id.edtLogEmail)).setText("ann@mail.com");
        ((EditText) login.findViewById(R.id.edtLogPass)).setText("");
        login.findViewById(R.id.btnSignIn).performClick();
        idle();
        assertEquals("Enter Password", ((EditText) login.findViewById(R.id.edtLogPass)).getError().toString());
        // Neither refusal starts another screen.
        assertNull(nextStarted(login));
    }

    @Test
    public void wrongCredentialsSaySo() {
        FirebaseAuth.getInstance().addAccount("ann@mail.com", "pass-123");
        LoginActivity login = fill("ann@mail.com", "pass-999");
        assertEquals("Wrong Email or Password!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void aSignedInUserGoesStraightToMain() {
        signIn("bob@mail.com", "BOBMAI", 100);
        // No field is touched: starting Login with a signed-in user is enough to open Main.
        assertEquals(MainActivity.class.getName(), nextStarted(start(LoginActivity.class)));
    }
}
