/*
 * Gives short user feedback and checks the device. giveHapticFeedback picks a vibration length
 * from the outcome and plays it through a vibrator taken from the running application.
 * animateShake slides a view sideways and back. The two static checks read build properties and
 * probe file paths to flag rooted devices and emulators. No state is shared between these methods,
 * so one Utils can serve any number of calls.
 */
package com.app.coinzoo.Others;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.io.File;

/**
 * Input feedback (vibration and shake, as CaptchaActivity does it) and device checks.
 */
public class Utils {

    public Utils() {
    }

    /**
     * A success gives a 100 ms pulse and a failure a 300 ms one; when no vibrator can be reached
     * the call does nothing.
     */
    public void giveHapticFeedback(boolean success) {
        Vibrator vibrator = getVibrator();
        if (vibrator != null) {
            // From API 26 (O) the length is wrapped in a one-shot VibrationEffect at default
            // strength; older releases take the plain duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(success ? 100 : 300, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(success ? 100 : 300);
            }
        }
    }

    public void animateShake(View view) {
        // Moves the view 10 pixels right. REVERSE with five repeats gives six 100 ms legs, about
        // 600 ms, and the last leg returns the view to its start.
        Animation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(100);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setRepeatCount(5);
        view.startAnimation(shake);
    }

    /**
     * Utils is made without a Context (a field of LoginActivity), so the vibrator comes from the
     * running application.
     */
    private Vibrator getVibrator() {
        try {
            // ActivityThread.currentApplication is reached by reflection; any exception or a null
            // application yields null, which giveHapticFeedback treats as no vibrator.
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns true as soon as the build tags contain test-keys or any listed su or Superuser path
     * exists; false only when none match.
     */
    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) return true;
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    /**
     * Any single match counts as an emulator; brand and device count only when both start with
     * generic.
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || "sdk".equals(Build.PRODUCT)
                || Build.PRODUCT.startsWith("sdk_gphone")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }
}
