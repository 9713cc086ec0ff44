/*
 * Starts the app as a launcher would, under Robolectric with native graphics. It resolves the
 * MAIN/LAUNCHER activity through the package manager, sets it up and screenshots it. It then
 * advances the main looper in 100 ms steps until that activity starts another one, and sets up and
 * screenshots that one too. screenshot idles the looper first, so pending layout and posted work
 * finish before the decor view is drawn.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start in its host: resolves the manifest's MAIN/LAUNCHER activity, starts it, runs the
 * main looper until the splash hands over, and writes a screenshot of each screen reached to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The class comes from the manifest, so the test follows whatever activity is declared as
        // the launcher.
        String name = context.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch)
                .setup().get();
        screenshot(activity);

        Intent next = null;
        // At most 600 rounds of 100 ms looper time, one minute of app time. The short real sleep
        // lets work on other threads post its result back before the next check.
        for (int i = 0; i < 600 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Fails when the first activity started nothing within that minute.
        assertNotNull("the splash never handed over", next);
        // The started activity is built from the handed-over intent, so it receives the same
        // extras.
        screenshot(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get());
    }

    private static void screenshot(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup; ARGB_8888 keeps full colour and
        // alpha.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Named by the activity's simple name, so each run overwrites the same PNG for that
        // screen.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> target/screens/"
                + activity.getClass().getSimpleName() + ".png");
    }
}
