/*
 * Runs a screen where the user types an eight-character code drawn on a noisy bitmap to earn
 * coins, limited by an attempt count read from the spins field of the users data through
 * FirestoreDataManager. onCreate turns away rooted or emulated devices, then loads the balance,
 * restores any pending 30-second wait from SharedPreferences and draws the first code, which
 * replaces itself every 60 seconds. A correct answer passes through an interstitial or rewarded ad
 * before updateCoins writes the reward and the reduced count. After that write succeeds, a
 * 30-second wait disables the buttons, and when no attempts remain a 60-second wait ends by
 * writing the count back to 5.
 */
package com.app.coinzoo.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.coinzoo.Dialogs.SweetDialog;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.GoogleAdsManager.AdsManager;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.Others.Utils;
import com.app.coinzoo.R;
import com.app.coinzoo.databinding.ActivityCaptchaBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CaptchaActivity extends AppCompatActivity {

    ActivityCaptchaBinding binding;
    /**
     * Mirrors the spins field loaded by loadCoins and lowered by updateCoins; it stays at its
     * default 0 until the first fetch completes.
     */
    private int captchaCount;
    /**
     * The code the input is compared with, case-insensitively; it changes whenever generateCaptcha
     * runs.
     */
    private String currentCaptcha;
    private Button btnGetCoins;
    private TextView added;
    private Dialog dialog;
    /**
     * Counts correct answers so that the first and second show an interstitial ad and the third
     * shows a rewarded ad, after which it returns to 0.
     */
    private int clickCounter = 0;
    private AdsManager adsManager;
    SweetDialog sweetDialog;
    private Vibrator vibrator;

    private FirestoreDataManager firestoreDataManager;
    /**
     * Drives the 30-second wait after each reward; its start time is also kept in prefs so that
     * the wait survives the activity being recreated.
     */
    private CountDownTimer shortTimer;
    /**
     * Drives the 60-second wait once attempts run out; it is created only when resetLongTimer
     * finds time remaining.
     */
    private CountDownTimer captchaResetTimer;
    /**
     * Replaces the displayed code once its 60 seconds are up; it is cancelled before every new
     * code so that only one countdown runs.
     */
    private CountDownTimer captchaExpireTimer;

    private SharedPreferences prefs;
    private static final String PREF_NAME = "CaptchaPrefs";
    private static final String KEY_SHORT_TIMER_START = "short_timer_start";
    /**
     * 30000 ms; compared against the stored start time in checkAndStartShortTimerIfNeeded.
     */
    private static final long SHORT_TIMER_DURATION = 30 * 1000;
    /**
     * 60000 ms lifetime of each drawn code.
     */
    private static final long CAPTCHA_EXPIRY = 60 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(R.drawable.gradient_statusbar);
        binding = ActivityCaptchaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (Utils.isDeviceRooted() || Utils.isEmulator()) {
            Toast.makeText(this, "Unauthorized device", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Block screenshots and screen recording of the captcha
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        prefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        firestoreDataManager = new FirestoreDataManager();

        adsManager = AdsManager.getInstance(this);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        sweetDialog = new SweetDialog(this);
        adsManager.showBannerAd(this, binding.bannerAd);

        // This must run before the btnGetCoins listener below, because it is the step that assigns
        // btnGetCoins and added from the dialog layout.
        initializeDialog();
        // The fetch is asynchronous, so captchaCount and the balance fill in later, after the rest
        // of onCreate has run.
        loadCoins();
        // Resumes a short wait that was still running when the activity was last left, so leaving
        // and reopening the screen does not skip it.
        checkAndStartShortTimerIfNeeded();
        generateCaptcha();

        // The new code is drawn in the ad callback. generateCaptcha itself dismisses the progress
        // dialog shown just before it.
        binding.btnRefresh.setOnClickListener(v -> adsManager.showInterstitialAd(this, () -> {
            sweetDialog.showDialog("Generating Captcha...", SweetAlertDialog.PROGRESS_TYPE);
            generateCaptcha();
        }));

        binding.btnSubmit.setOnClickListener(v -> {
            String input = binding.etCaptchaInput.getText().toString().trim();
            // With no attempts left the answer is not checked at all, and the 60-second cooldown
            // is started instead.
            if (captchaCount <= 0) {
                Toast.makeText(this, "Your chances are over! Wait for 60 seconds", Toast.LENGTH_SHORT).show();
                startCooldownTimer();
                return;
            }
            if (input.equalsIgnoreCase(currentCaptcha)) {
                giveHapticFeedback(true);
                clickCounter++;
                // Example: clickCounter goes 1 and 2, giving interstitials, then 3, giving a
                // rewarded ad and a reset to 0. In every case updateCoins runs only from the ad
                // callback.
                if (clickCounter < 3) {
                    adsManager.showInterstitialAd(this, this::updateCoins);
                } else {
                    adsManager.showRewardedAd(this, this::updateCoins);
                    clickCounter = 0;
                }
            } else {
                giveHapticFeedback(false);
                animateShake(binding.etCaptchaInput);
                Toast.makeText(this, "Captcha incorrect", Toast.LENGTH_SHORT).show();
            }
        });

        btnGetCoins.setOnClickListener(v -> {
            dialog.dismiss();
            loadCoins();
        });

        binding.backBtn.setOnClickListener(v -> onBackPressed());
    }

    private void generateCaptcha() {
        // Cancelling first stops an older expiry timer from firing later and replacing this code
        // early.
        cancelCaptchaTimer();
        currentCaptcha = getRandomCaptcha(8);
        binding.etCaptchaInput.setText("");
        binding.ivCaptcha.setImageBitmap(drawCaptcha(currentCaptcha));
        sweetDialog.dismissDialog();
        startCaptchaExpiryTimer();
    }

    /**
     * Draws len characters with replacement from a 32-symbol alphabet that leaves out I, O, 0 and
     * 1. For len 8 that gives 32^8 possible codes.
     */
    private String getRandomCaptcha(int len) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        Random rnd = new Random();
        while (sb.length() < len) {
            sb.append(chars.charAt(rnd.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * Renders onto a 300x100 bitmap. Each background channel is 0 to 199, so the background is
     * never pure white behind the black text, and the text size is 40 to 49.
     */
    private Bitmap drawCaptcha(String text) {
        int width = 300;
        int height = 100;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(Color.rgb(new Random().nextInt(200), new Random().nextInt(200), new Random().nextInt(200)));

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(40 + new Random().nextInt(10));
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        char[] chars = text.toCharArray();
        int x = 20;
        // Letters sit on baseline y=60 starting at x=20 and stepping 30, so eight letters start at
        // x=20, 50, …, 230. Each one gets its own skew in [-0.75, 0.75).
        for (char c : chars) {
            float angle = (new Random().nextFloat() - 0.5f) * 1.5f;
            paint.setTextSkewX(angle);
            canvas.drawText(String.valueOf(c), x, 60, paint);
            x += 30;
        }

        // The noise is drawn after the text, so the lines cross over the letters.
        drawNoise(canvas, width, height);
        return bitmap;
    }

    /**
     * Draws ten gray lines two pixels wide, with each endpoint picked anywhere inside the bitmap.
     */
    private void drawNoise(Canvas canvas, int width, int height) {
        Paint paint = new Paint();
        Random rnd = new Random();
        for (int i = 0; i < 10; i++) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(2);
            canvas.drawLine(rnd.nextInt(width), rnd.nextInt(height),
                    rnd.nextInt(width), rnd.nextInt(height), paint);
        }
    }

    private void startCaptchaExpiryTimer() {
        binding.tvCaptchaTimer.setVisibility(View.VISIBLE);
        // The countdown ticks every second. onFinish calls generateCaptcha, which starts a fresh
        // timer, so the cycle repeats for as long as the activity lives.
        captchaExpireTimer = new CountDownTimer(CAPTCHA_EXPIRY, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.tvCaptchaTimer.setText("Captcha expires in " + millisUntilFinished / 1000 + " sec");
            }

            public void onFinish() {
                Toast.makeText(CaptchaActivity.this, "Captcha expired. Try again.", Toast.LENGTH_SHORT).show();
                generateCaptcha();
            }
        }.start();
    }

    private void cancelCaptchaTimer() {
        if (captchaExpireTimer != null) captchaExpireTimer.cancel();
    }

    /**
     * A success gives a 100 ms pulse and a failure a 300 ms pulse. API 26 and later use
     * VibrationEffect, and older versions use the plain duration overload.
     */
    private void giveHapticFeedback(boolean success) {
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(success ? 100 : 300, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(success ? 100 : 300);
            }
        }
    }

    private void animateShake(View view) {
        // It moves 10 px right over 100 ms and then, with REVERSE and 5 repeats, runs six passes
        // of about 600 ms in total, ending back at the start.
        Animation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(100);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setRepeatCount(5);
        view.startAnimation(shake);
    }

    /**
     * The count never drops below 0: from 3 it becomes 2, and from 0 it stays 0. The reward is
     * nextInt(10)+5, which is 5 to 14.
     */
    private void updateCoins() {
        int updatedCaptcha = Math.max(captchaCount - 1, 0);
        Random random = new Random();
        int reward = random.nextInt(10) + 5;
        added.setText(reward + " coins added to your wallet.");
        // The dialog shows before the write is confirmed. Its button only dismisses it and reloads
        // the balance.
        dialog.show();

        Map<String, Object> data = new HashMap<>();
        data.put("coins", reward);
        data.put("spins", updatedCaptcha);

        firestoreDataManager.updateCollectionData(this, "users", data, new FirestoreDataManager.FirestoreOperationCallback() {
            @Override
            public void onSuccess(String docId) {
                // captchaCount is changed only after the write succeeds. On failure the local
                // count, the code and the timers stay as they were.
                captchaCount = updatedCaptcha;
                Toast.makeText(CaptchaActivity.this, "Correct! You earned " + reward + " coins.", Toast.LENGTH_LONG).show();
                generateCaptcha();
                // The last attempt leads to the 60-second cooldown. Any other attempt leads to the
                // 30-second wait and a reload of the balance.
                if (updatedCaptcha == 0) {
                    Toast.makeText(CaptchaActivity.this, "Your Scratch's are over! Wait for 60 seconds", Toast.LENGTH_SHORT).show();
                    startCooldownTimer();
                } else {
                    startShortCooldown();
                    loadCoins();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(CaptchaActivity.this, "Something went wrong: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void checkAndStartShortTimerIfNeeded() {
        // The key is absent unless a short wait was started and not yet cleared, so 0 here means
        // there is nothing to resume.
        long startTime = prefs.getLong(KEY_SHORT_TIMER_START, 0);
        if (startTime > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            // Example: a wait started 12000 ms ago leaves 30000 - 12000 = 18000, so an 18-second
            // timer starts. A wait older than 30 s is cleared instead.
            long remaining = SHORT_TIMER_DURATION - elapsed;
            if (remaining > 0) {
                startShortTimer(remaining);
            } else {
                clearShortTimerData();
            }
        }
    }

    /**
     * The start time goes into the timer data as time1. The countdown begins only after that write
     * succeeds, and a failure just logs the error.
     */
    private void startCooldownTimer() {
        long currentTime = System.currentTimeMillis();
        Map<String, Object> data = new HashMap<>();
        data.put("time1", currentTime);

        firestoreDataManager.updateCollectionData(this, "timer", data, new FirestoreDataManager.FirestoreOperationCallback() {
            @Override
            public void onSuccess(String docId) {
                resetLongTimer(currentTime);
            }

            @Override
            public void onFailure(Exception e) {
                Log.e("Firestore Timer", "Failed to start cooldown timer.");
            }
        });
    }

    private void startShortCooldown() {
        long now = System.currentTimeMillis();
        // Saving the start time before the timer starts is what lets
        // checkAndStartShortTimerIfNeeded work out how much of the wait is left after a restart.
        prefs.edit().putLong(KEY_SHORT_TIMER_START, now).apply();
        startShortTimer(SHORT_TIMER_DURATION);
    }

    private void startShortTimer(long duration) {
        binding.btnSubmit.setEnabled(false);
        binding.btnRefresh.setEnabled(false);
        binding.scratchTime.setVisibility(View.VISIBLE);

        shortTimer = new CountDownTimer(duration, 1000) {
            public void onTick(long millis) {
                binding.scratchTime.setText("Wait for " + (millis / 1000) + " Sec.");

            }

            // Clearing the saved start time first stops a later onCreate from resuming a wait that
            // has already finished.
            public void onFinish() {
                clearShortTimerData();
                generateCaptcha();
                binding.scratchTime.setVisibility(View.GONE);
                binding.btnSubmit.setEnabled(true);
                binding.btnRefresh.setEnabled(true);
            }
        }.start();
    }

    private void clearShortTimerData() {
        prefs.edit().remove(KEY_SHORT_TIMER_START).apply();
    }

    private void resetLongTimer(long startTime) {
        long elapsed = System.currentTimeMillis() - startTime;
        // Example: a start 15000 ms ago leaves 45000 ms, which shows as 00:00:45 on the first
        // tick. A start 60 s or more ago skips the countdown.
        long remaining = 60000 - elapsed;

        if (remaining > 0) {
            captchaResetTimer = new CountDownTimer(remaining, 1000) {
                public void onTick(long millis) {
                    String time = String.format("%02d:%02d:%02d",
                            millis / 3600000,
                            (millis / 60000) % 60,
                            (millis / 1000) % 60);
                    binding.scratchTime.setVisibility(View.VISIBLE);
                    binding.scratchTime.setText("Please wait till " + time);
                    // The controls are disabled again on every tick, not just once, for as long as
                    // the countdown runs.
                    binding.btnSubmit.setEnabled(false);
                    binding.btnRefresh.setEnabled(false);
                    binding.etCaptchaInput.setEnabled(false);
                }

                public void onFinish() {
                    Map<String, Object> data = new HashMap<>();
                    // Restores the count to 5 attempts. The controls are re-enabled and the
                    // balance reloaded only after this write succeeds.
                    data.put("spins", 5);
                    firestoreDataManager.updateCollectionData(CaptchaActivity.this, "users", data, new FirestoreDataManager.FirestoreOperationCallback() {
                        @Override
                        public void onSuccess(String docId) {
                            binding.scratchTime.setVisibility(View.GONE);
                            binding.btnSubmit.setEnabled(true);
                            binding.btnRefresh.setEnabled(true);
                            binding.etCaptchaInput.setEnabled(true);
                            loadCoins();
                        }

                        @Override
                        public void onFailure(Exception e) {
                        }
                    });
                }
            }.start();
        } else {
            // With no time left, the count is restored to 5 right away, with no countdown.
            Map<String, Object> data = new HashMap<>();
            data.put("spins", 5);
            firestoreDataManager.updateCollectionData(CaptchaActivity.this, "users", data, new FirestoreDataManager.FirestoreOperationCallback() {
                @Override
                public void onSuccess(String docId) {
                    binding.scratchTime.setVisibility(View.GONE);
                    binding.btnSubmit.setEnabled(true);
                    binding.btnRefresh.setEnabled(true);
                    loadCoins();
                }

                @Override
                public void onFailure(Exception e) {
                }
            });
        }
    }

    private void initializeDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.flip_dialog);
        // setCancelable is applied only when the dialog has a window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
        }
        btnGetCoins = dialog.findViewById(R.id.btnGetCoins);
        added = dialog.findViewById(R.id.added);
        added.setText("Coins Added Successfully");
    }

    private void loadCoins() {
        // The coin balance, captchaCount and the attempts label all come from this one users
        // document.
        firestoreDataManager.fetchCollectionData("users", task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                UserModel model = task.getResult().toObject(UserModel.class);
                binding.coins.setText(String.valueOf(model.getCoins()));
                captchaCount = model.getSpins();
                binding.currentSc.setText(String.valueOf(captchaCount));
            } else {
                Toast.makeText(this, "Error Loading Data!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling all three timers stops their ticks and finishes from touching the views after
        // the activity is gone.
        if (shortTimer != null) shortTimer.cancel();
        if (captchaResetTimer != null) captchaResetTimer.cancel();
        if (captchaExpireTimer != null) captchaExpireTimer.cancel();
    }
}
