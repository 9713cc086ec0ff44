/*
 * Tests CaptchaActivity on a build that looks like a Pixel phone. The cases are a wrong and a
 * right answer, the chances count, the 30 s pause after an answer and the 60 s wait once chances
 * run out. They also cover the error dialog when a write is refused and refusal on a rooted device
 * or an emulator. Each test signs in through AppTest with 100 coins. It reads the text drawn in
 * the captcha from the private currentCaptcha field, so it can type a right or a wrong answer.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.coinzoo.Activities.CaptchaActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Job 13: the captcha, its timers, and the device refusal. */
public class CaptchaTest extends AppTest {

    @Before
    public void aPhone() {
        // None of these build strings matches the rooted or emulator checks in Utils, so the
        // activity stays open unless a test changes them.
        ShadowBuild.setFingerprint("google/oriole/oriole:14/AP2A/1:user/release-keys");
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setModel("Pixel 6");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        ShadowBuild.setDevice("oriole");
        ShadowBuild.setProduct("oriole");
        ShadowBuild.setHardware("oriole");
    }

    /** The text the user reads in the captcha bitmap. */
    private static String shown(CaptchaActivity captcha) throws Exception {
        // Reflection reaches the private field the activity renders into the captcha image.
        Field field = CaptchaActivity.class.getDeclaredField("currentCaptcha");
        field.setAccessible(true);
        return (String) field.get(captcha);
    }

    private static void submit(CaptchaActivity captcha, String text) {
        ((EditText) captcha.findViewById(R.id.etCaptchaInput)).setText(text);
        captcha.findViewById(R.id.btnSubmit).performClick();
        idle();
    }

    @Test
    public void aWrongTextIsRefusedTheRightOneAddsCoinsAndUsesAChanceThenTheTimersRun() throws Exception {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        CaptchaActivity captcha = start(CaptchaActivity.class);
        String text = shown(captcha);
        // Keeps the first seven characters and ends with a letter different from the shown text's
        // last one: a text ending in A gets B, any other gets A. The answer therefore never equals
        // the shown text.
        submit(captcha, text.substring(0, 7) + (text.endsWith("A") ? "B" : "A"));
        assertEquals("Captcha incorrect", ShadowToast.getTextOfLatestToast());
        assertEquals(100, coins(uid));

        // The lower-cased text must still be accepted, so the comparison ignores case.
        submit(captcha, text.toLowerCase());

        long reward = coins(uid) - 100;
        // One right answer pays between 5 and 14 coins, inclusive.
        assertTrue(reward >= 5 && reward <= 14);
        // The account starts with 5 spins, so one right answer leaves 4.
        assertEquals(4L, (long) doc("users", uid).getLong("spins"));
        assertEquals(reward + " coins added to your wallet.",
                ((TextView) latestDialog().findViewById(R.id.added)).getText().toString());
        assertFalse(captcha.findViewById(R.id.btnSubmit).isEnabled());
        // The countdown shows 30 or 29 depending on whether a one-second tick has already run.
        assertTrue(((TextView) captcha.findViewById(R.id.scratchTime)).getText().toString().matches("Wait for (30|29) Sec."));

        // After 30 s of looper time submit is enabled again; 60 s more lets the captcha expire,
        // raise its toast and change its text.
        idleFor(30_000);
        assertTrue(captcha.findViewById(R.id.btnSubmit).isEnabled());
        String before = shown(captcha);
        idleFor(60_000);
        assertEquals("Captcha expired. Try again.", ShadowToast.getTextOfLatestToast());
        assertNotEquals(before, shown(captcha));
    }

    private long spins(String uid) {
        return doc("users", uid).getLong("spins");
    }

    @Test
    public void theLastChanceStartsAMinuteOfWaitAfterWhichFiveChancesReturn() throws Exception {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        // One chance left, so the next right answer spends the last one.
        db.collection("users").document(uid).update("spins", 1);
        // The timer document must exist, as sign-up leaves it, for the activity's update of it to
        // succeed.
        db.collection("timer").document(uid).set(Collections.singletonMap("time", 0L)); // as sign-up writes it
        CaptchaActivity captcha = start(CaptchaActivity.class);
        submit(captcha, shown(captcha));
        assertTrue(coins(uid) > 100);
        assertEquals(0, spins(uid));

        // At 30 s the chances are still 0 and both the button and the field stay disabled. At 61 s
        // in all the minute is over, spins are back to 5 and the countdown is hidden.
        idleFor(30_000);
        assertEquals(0, spins(uid));
        assertFalse(captcha.findViewById(R.id.btnSubmit).isEnabled());
        assertFalse(captcha.findViewById(R.id.etCaptchaInput).isEnabled());
        idleFor(31_000);
        assertEquals(5, spins(uid));
        assertTrue(captcha.findViewById(R.id.btnSubmit).isEnabled());
        assertTrue(captcha.findViewById(R.id.etCaptchaInput).isEnabled());
        assertEquals(View.GONE, captcha.findViewById(R.id.scratchTime).getVisibility());
    }

    @Test
    public void noChanceLeftPaysNothingAndStartsTheWait() throws Exception {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        // With no chance left, a right answer only shows the wait toast and leaves the coins at
        // 100.
        db.collection("users").document(uid).update("spins", 0);
        db.collection("timer").document(uid).set(Collections.singletonMap("time", 0L));
        CaptchaActivity captcha = start(CaptchaActivity.class);
        submit(captcha, shown(captcha));
        assertEquals("Your chances are over! Wait for 60 seconds", ShadowToast.getTextOfLatestToast());
        assertEquals(100, coins(uid));
        // 61 s covers the 60 s wait plus a tick, after which 5 chances are restored.
        idleFor(61_000);
        assertEquals(5, spins(uid));
    }

    @Test
    public void aFailedWriteIsRetriedThenReported() throws Exception {
        String uid = signIn("ann@mail.com", "ANNMAI", 100);
        db.collection("users").document(uid).update("spins", 1);
        CaptchaActivity captcha = start(CaptchaActivity.class); // no timer document: its update is refused
        submit(captcha, shown(captcha));
        // The coins are already added, so the reward stays even though the later timer write fails
        // and an Update Failed dialog is shown.
        assertTrue(coins(uid) > 100);
        assertEquals("Update Failed", ((SweetAlertDialog) latestDialog()).getTitleText());
    }

    @Test
    public void aRootedDeviceOrAnEmulatorIsRefused() {
        signIn("ann@mail.com", "ANNMAI", 100);
        // test-keys tags alone are enough for the rooted check to refuse the device.
        ShadowBuild.setTags("test-keys");
        CaptchaActivity rooted = start(CaptchaActivity.class);
        assertTrue(rooted.isFinishing());
        assertEquals("Unauthorized device", ShadowToast.getTextOfLatestToast());

        // Tags go back to release-keys so only the generic fingerprint triggers the emulator
        // check.
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:14/UE1A/1:userdebug/dev-keys");
        // Clearing toasts makes the next assertion read the emulator refusal rather than the
        // earlier one.
        ShadowToast.reset();
        CaptchaActivity emulator = start(CaptchaActivity.class);
        assertTrue(emulator.isFinishing());
        assertEquals("Unauthorized device", ShadowToast.getTextOfLatestToast());
    }
}
