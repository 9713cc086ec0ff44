/*
 * Base class for the app's Robolectric tests. Before each test freshServices resets the static
 * singletons of the database, sign-in service, ad manager and offer wall listener, stores a fixed
 * device id and takes a database. Tests then call signIn to create an account with a chosen coin
 * balance, start to bring up a screen and run posted work, and the idle and await helpers to move
 * the main looper on. doc, coins and historyCount read back what the screen wrote.
 */
package com.app.coinzoo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.alvarel.sdkone.offerwall.OfferWall;
import com.app.coinzoo.GoogleAdsManager.AdsManager;
import com.app.coinzoo.Models.UserModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: a fresh database, sign-in service and ad state for each test, a device
 * id as every phone has, and helpers to start screens, run the main looper and read the database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Stored as the ANDROID_ID before each test and used as the key of the deviceIds document that
     * signIn writes.
     */
    protected static final String DEVICE_ID = "a1b2c3d4e5f60718";
    protected Context context;
    protected FirebaseFirestore db;

    @Before
    public void freshServices() throws Exception {
        // Clearing each static instance field forces the next getInstance call to build a new
        // object, so no test sees state left by an earlier one.
        for (Class<?> owner : new Class<?>[]{FirebaseFirestore.class, FirebaseAuth.class, AdsManager.class}) {
            setStatic(owner, "instance", null);
        }
        setStatic(OfferWall.class, "listener", null);
        context = ApplicationProvider.getApplicationContext();
        // Written before db is taken, so code reading the device id during the test gets this
        // value.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        db = FirebaseFirestore.getInstance();
    }

    /**
     * Reaches private statics by name; a wrong name throws NoSuchFieldException and fails the test
     * setup.
     */
    protected static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Object getStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /** Signs in an e-mail account whose user document (as sign-up writes it) holds these coins. */
    protected String signIn(String email, String referCode, int coins) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String uid = auth.addAccount(email, "secret-1");
        auth.signInWithEmailAndPassword(email, "secret-1");
        // The balance comes from the argument and every other field is fixed, so accounts differ
        // only by name, e-mail, code and coins.
        db.collection("users").document(uid).set(new UserModel("User " + referCode, email, null,
                "9876543210", "", referCode, "false", null, coins, 5, 5, 5, 4, false, false, false,
                uid, "01-01-26"));
        // Links this device to the new uid.
        db.collection("deviceIds").document(DEVICE_ID).set(Collections.singletonMap("uid", uid));
        return uid;
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context, type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible; the idle after it
        // runs whatever was posted during those steps before the test looks.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected DocumentSnapshot doc(String collection, String id) {
        // The task's result is read at once, without waiting on it.
        return db.collection(collection).document(id).get().getResult();
    }

    protected long coins(String uid) {
        // getLong returns a Long, and unboxing it throws if the user document has no coins field.
        return doc("users", uid).getLong("coins");
    }

    protected int historyCount(String uid) {
        // Counts the documents under the user's History subcollection.
        return db.collection("Coins History").document(uid).collection("History").get().getResult().size();
    }

    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives null both when nothing was started and when the started intent has no explicit
        // component.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Runs the main looper until done holds, for work that ends off the main thread (Google sign-out). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 50 ms looper time plus 20 ms real sleep, about 20 s of looper
        // time; it stops early once done holds. If done never holds it returns without failing,
        // leaving the caller to assert.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idleFor(50);
            Thread.sleep(20);
        }
    }

    protected static String awaitStarted(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda keep the class name it finds.
        String[] next = {null};
        await(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
