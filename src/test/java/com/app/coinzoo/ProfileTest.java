/*
 * Checks the Profile tab of MainActivity: the user's name and email, a five-row list and logout.
 * The first three rows of the list open web links and the last two open activities. A shared
 * helper signs a user in, starts Main and switches the bottom navigation to profile, so both tests
 * begin on a built profile page.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Activities.LoginActivity;
import com.app.coinzoo.Activities.MainActivity;
import com.app.coinzoo.Activities.RedeemCoinsActivity;
import com.app.coinzoo.Activities.ReferActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;

/** Job 20: the Profile tab of Main, the user's details, the links list and logout. */
public class ProfileTest extends AppTest {

    private MainActivity profile() {
        signIn("ann@mail.com", "ANNMAI", 100);
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_profile);
        // Idling after the switch lets the profile page build before its views are looked up.
        idle();
        return main;
    }

    @Test
    public void detailsShowAndTheListOpensItsLinks() {
        MainActivity main = profile();
        // The name shown is User followed by the code passed at sign-in.
        assertEquals("User ANNMAI", ((TextView) main.findViewById(R.id.profilename)).getText().toString());
        assertEquals("ann@mail.com", ((TextView) main.findViewById(R.id.profileEmail)).getText().toString());

        RecyclerView list = main.findViewById(R.id.rv_list);
        assertEquals(5, list.getAdapter().getItemCount());
        String[] expected = {"https://docs.example/terms", "https://docs.example/privacy",
                "https://play.google.com/store/apps/details?id=" + context.getPackageName(),
                RedeemCoinsActivity.class.getName(), ReferActivity.class.getName()};
        for (int i = 0; i < 5; i++) {
            // Scrolling and idling first lays out row i; otherwise
            // findViewHolderForAdapterPosition returns null.
            list.scrollToPosition(i);
            idle();
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity removes each intent as it returns it, so each pass reads the
            // one its own click started.
            Intent next = shadowOf(main).getNextStartedActivity();
            // Rows 0 to 2 are ACTION_VIEW links, the third pointing to the app's own store page;
            // rows 3 and 4 are explicit intents.
            if (i < 3) {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals(expected[i], next.getDataString());
            } else {
                assertEquals(expected[i], next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void logoutSignsOutAndReturnsToLogin() throws Exception {
        MainActivity main = profile();
        main.findViewById(R.id.logout).performClick();
        // Logout must clear the Firebase user, start LoginActivity and finish Main.
        assertEquals(LoginActivity.class.getName(), awaitStarted(main));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
    }
}
