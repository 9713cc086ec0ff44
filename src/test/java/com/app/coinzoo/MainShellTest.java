/*
 * Checks Main after sign-in. The bottom bar swaps the fragment in fragment_container, the center
 * button opens the leaderboard, and back asks before leaving. On startup Main requests
 * notification permission, sets a daily midnight alarm and runs the device check. A device bound
 * to another uid gets a logout dialog that signs out and returns to Login, while an unbound device
 * is bound to the user.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.provider.Settings;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.app.coinzoo.Activities.LeaderboardActivity;
import com.app.coinzoo.Activities.LoginActivity;
import com.app.coinzoo.Activities.MainActivity;
import com.app.coinzoo.Fragments.HomeFragment;
import com.app.coinzoo.Fragments.PaymentHistoryFragment;
import com.app.coinzoo.Fragments.ProfileFragment;
import com.app.coinzoo.Fragments.WalletFragment;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.Collections;

/** Job 5: the main shell, and the one-account-per-device check on it. */
public class MainShellTest extends AppTest {

    private MainActivity signedInMain() {
        signIn("ann@mail.com", "ANNMAI", 100);
        return start(MainActivity.class);
    }

    /**
     * Returns the class of the fragment now in the container, or null if none is attached.
     */
    private static Class<?> shown(MainActivity main) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment == null ? null : fragment.getClass();
    }

    @Test
    public void bottomNavigationSwitchesScreensAndTheCenterButtonOpensTheLeaderboard() {
        MainActivity main = signedInMain();
        assertEquals(HomeFragment.class, shown(main));
        // Home is last, so the loop also proves the bar can return to the first screen.
        int[] items = {R.id.nav_wallet, R.id.nav_history, R.id.nav_profile, R.id.nav_home};
        Class<?>[] screens = {WalletFragment.class, PaymentHistoryFragment.class, ProfileFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            idle();
            assertEquals(screens[i], shown(main));
        }
        main.findViewById(R.id.center_fab).performClick();
        assertEquals(LeaderboardActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = signedInMain();
        // The first back shows the dialog; No only closes it and Main stays, then a second back
        // with Yes finishes Main.
        main.onBackPressed();
        Dialog exit = latestDialog();
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        latestDialog().findViewById(R.id.yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void startupAsksForNotificationsSetsTheDailyAlarmAndLetsTheBoundUserIn() {
        MainActivity main = signedInMain();
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Request code 123 with POST_NOTIFICATIONS is what Main asks for on start.
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The first trigger is in the future, within one day, and at local 00:00:00, so the alarm
        // fires at the next midnight and then every 24 hours.
        long untilAlarm = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(untilAlarm > 0 && untilAlarm <= AlarmManager.INTERVAL_DAY);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals("0:0:0", at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE) + ":" + at.get(Calendar.SECOND));

        // No dialog means the device check let the bound user through.
        assertNull(latestDialog());
    }

    @Test
    public void aDeviceBoundToAnotherAccountIsDeniedAndLogsOutToLogin() throws Exception {
        signIn("ann@mail.com", "ANNMAI", 100);
        // Binds this device to u-other after sign-in, so Ann is not the bound user.
        db.collection("deviceIds").document(DEVICE_ID).set(Collections.singletonMap("uid", "u-other"));
        MainActivity main = start(MainActivity.class);
        Button logout = latestDialog().findViewById(R.id.logout_button);
        assertEquals("LOGOUT", logout.getText().toString());
        logout.performClick();
        // Login is awaited rather than read at once; Main must then be finishing, with no user
        // signed in.
        assertEquals(LoginActivity.class.getName(), awaitStarted(main));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPhoneWithoutBindingIsBoundToTheUser() {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        String newPhone = "0f1e2d3c4b5a6978";
        // Changes ANDROID_ID to a value that no deviceIds document names, so Main is expected to
        // create one for this user and show no dialog.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, newPhone);
        start(MainActivity.class);
        assertEquals(uid, doc("deviceIds", newPhone).getString("uid"));
        assertNull(latestDialog());
    }
}
