/*
 * Runs a scratch card game in which each revealed card grants a random 0 to 11 coins after an ad
 * and uses up one of the user's scratches. After a reveal, either a 30-second short cooldown locks
 * the card, or, when the scratches reach zero, a 60-second long cooldown does. The short
 * cooldown's start time is kept in SharedPreferences and the long one's in a Firestore timer
 * document, so both resume when the screen reopens. loadCoins keeps currentScratch in step with
 * Firestore, and updateCoins counts down from it. When the long cooldown ends, the count is set
 * back to 5 and a new card is masked.
 */
package com.app.coinzoo.Activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.app.coinzoo.Dialogs.WinDialog;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.GoogleAdsManager.AdsManager;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.R;
import com.app.coinzoo.databinding.ActivityScratchCardBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ScratchCardActivity extends AppCompatActivity {
    private static final String PREF_NAME = "ScratchPrefs";
    /**
     * Holds the wall-clock time in milliseconds when the short cooldown started. Its absence means
     * no short cooldown is pending.
     */
    private static final String KEY_SHORT_TIMER_START = "short_timer_start";
    private static final long SHORT_TIMER_DURATION = 30000;
    private ActivityScratchCardBinding binding;
    private AdsManager adsManager;
    private FirestoreDataManager firestoreDataManager;
    private Dialog dialog;
    private Button btnGetCoins;
    private TextView added;
    /**
     * Counts reveals since the last rewarded ad. It lives only in memory, so it starts again from
     * zero when the activity is recreated.
     */
    private int clickCounter = 0;
    private CountDownTimer scratchResetTimer;
    private CountDownTimer shortTimer;
    /**
     * Remaining scratch count from the last loadCoins. updateCoins subtracts from this copy, so it
     * is only as fresh as the last load.
     */
    private int currentScratch;
    private WinDialog winDialog;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(R.drawable.gradient_statusbar);
        binding = ActivityScratchCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        firestoreDataManager = new FirestoreDataManager();
        adsManager = AdsManager.getInstance(this);

        winDialog = new WinDialog(this);

        prefs = getSharedPreferences(PREF_NAME, MODE_PRIVATE);

        FrameLayout nativeAdContainer = findViewById(R.id.native_ad_container);

        FrameLayout bannerAdContainer = findViewById(R.id.bannerAd);
        adsManager.showBannerAd(this, bannerAdContainer);
        adsManager.loadNativeAd(this, nativeAdContainer);

        initializeDialog();
        loadCoins();

        // A pending short cooldown is restored before the scratch count is checked. Either one, or
        // both, can lock the card.
        checkAndStartShortTimerIfNeeded();

        handleScratchAvailability();

        binding.scratchView.setRevealListener(new ScratchView.IRevealListener() {
            @Override
            public void onRevealed(ScratchView scratchView) {
                Random random = new Random();
                // The bound is exclusive, so values run from 0 to 11.
                int coinsToAdd = random.nextInt(12); // 0 to 11 coins
                binding.scratchCoin.setText(String.valueOf(coinsToAdd));
                // Removes the rest of the mask so the whole result shows once the reveal threshold
                // is reached.
                binding.scratchView.clear();

                clickCounter++;

                // Reveals 1 and 2 use an interstitial, and reveal 3 uses a rewarded ad and resets
                // the counter, so the pattern repeats every three reveals.
                if (clickCounter < 3) {
                    // ✅ Show interstitial for the first two reveals
                    adsManager.showInterstitialAd(ScratchCardActivity.this, () -> updateCoins(coinsToAdd));
                } else {
                    // ✅ On 3rd click, wait for full (or close) rewarded ad
                    adsManager.showRewardedAd(ScratchCardActivity.this, () -> {
                        updateCoins(coinsToAdd);
                    });
                    // The reset happens right after the ad is requested, not in its callback.
                    clickCounter = 0; // Reset counter after showing rewarded ad
                }
            }

            @Override
            public void onRevealPercentChangedListener(ScratchView scratchView, float v) {
            }
        });

        btnGetCoins.setOnClickListener(view -> {
            dialog.dismiss();
            loadCoins();
        });

        binding.backBtn.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    private void loadCoins() {
        firestoreDataManager.fetchCollectionData("users", task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                UserModel userModel = task.getResult().toObject(UserModel.class);
                binding.coins.setText(String.valueOf(userModel.getCoins()));
                currentScratch = userModel.getScratch();
                binding.currentSc.setText(String.valueOf(currentScratch));
            } else {
                Toast.makeText(this, "Error Loading Data!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clamps the count at zero. A currentScratch of 1 becomes 0 and starts the long cooldown, and
     * a count already at 0 stays at 0.
     */
    private void updateCoins(int coinsToAdd) {
        int newScratchCount = currentScratch - 1;

        if (newScratchCount < 0) {
            newScratchCount = 0;
        }

        // The result dialog opens before the Firestore write finishes, so it shows even if the
        // write later fails.
        added.setText(coinsToAdd + " coins added to your wallet.");
        dialog.show();

        Map<String, Object> updateData = new HashMap<>();
        updateData.put("coins", coinsToAdd);
        updateData.put("scratch", newScratchCount);

        int finalNewScratchCount = newScratchCount;
        // Both fields go in one update call. What happens on success depends on the new count.
        firestoreDataManager.updateCollectionData(this, "users", updateData, new FirestoreDataManager.FirestoreOperationCallback() {
            @Override
            public void onSuccess(String message) {
                // At zero, only the long cooldown starts. Otherwise the 30-second lock starts and
                // the balance and count are reloaded.
                if (finalNewScratchCount == 0) {
                    Toast.makeText(ScratchCardActivity.this, "Your Scratch's are over! Wait for 60 seconds", Toast.LENGTH_SHORT).show();
                    startCooldownTimer();
                } else {
                    startShortCooldown();
                    loadCoins();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(ScratchCardActivity.this, "Something went wrong: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startShortCooldown() {
        long startTime = System.currentTimeMillis();

        // Storing the start time rather than the time left lets checkAndStartShortTimerIfNeeded
        // work out the remainder after a restart.
        prefs.edit().putLong(KEY_SHORT_TIMER_START, startTime).apply();

        startShortTimer(SHORT_TIMER_DURATION);
    }


    private void startShortTimer(long duration) {
        // The card is disabled, not hidden, during the short cooldown, and the overlay covers it.
        binding.scratchView.setEnabled(false);
        binding.scratchOverlayImage.setVisibility(View.VISIBLE);
        binding.scratchTime.setVisibility(View.VISIBLE);

        shortTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, truncated. For example, 12,500 ms shows 12.
                long sec = millisUntilFinished / 1000;
                binding.scratchTime.setText("Wait for " + sec + " Sec.");
            }

            @Override
            public void onFinish() {
                // The saved start is cleared first, so reopening after the end does not restart
                // the lock. mask() then covers a new card.
                clearShortTimerData();

                binding.scratchView.mask(); // a new card to scratch
                binding.scratchView.setEnabled(true);
                binding.scratchOverlayImage.setVisibility(View.GONE);
                binding.scratchTime.setVisibility(View.GONE);
            }
        }.start();
    }

    private void checkAndStartShortTimerIfNeeded() {
        // A default of 0 means nothing is saved. A start 10 s ago leaves 20000 ms to count down,
        // while one 40 s ago gives a negative remainder and the entry is just cleared.
        long savedTime = prefs.getLong(KEY_SHORT_TIMER_START, 0);
        if (savedTime > 0) {
            long elapsed = System.currentTimeMillis() - savedTime;
            long remaining = SHORT_TIMER_DURATION - elapsed;

            if (remaining > 0) {
                startShortTimer(remaining);
            } else {
                clearShortTimerData();
            }
        }
    }

    private void clearShortTimerData() {
        prefs.edit().remove(KEY_SHORT_TIMER_START).apply();
    }

    /**
     * Saves the cooldown start as time2 in the timer document. The countdown starts only if that
     * write succeeds, and a failure is only logged.
     */
    private void startCooldownTimer() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> updateData = new HashMap<>();
        updateData.put("time2", startTime);

        firestoreDataManager.updateCollectionData(this, "timer", updateData, new FirestoreDataManager.FirestoreOperationCallback() {
            @Override
            public void onSuccess(String message) {
                resetLongTimer(startTime);
            }

            @Override
            public void onFailure(Exception e) {
                Log.e("Firestore Timer", "Failed to start cooldown timer.");
            }
        });
    }

    /**
     * When the screen opens with no scratches left, it shows the overlay and resumes the long
     * cooldown from the stored time2.
     */
    private void handleScratchAvailability() {
        firestoreDataManager.fetchCollectionData("users", task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                UserModel userModel = task.getResult().toObject(UserModel.class);
                if (userModel.getScratch() <= 0) {
                    binding.scratchOverlayImage.setVisibility(View.VISIBLE);

                    firestoreDataManager.fetchCollectionData("timer", timerTask -> {
                        if (timerTask.isSuccessful() && timerTask.getResult() != null && timerTask.getResult().exists()) {
                            long updateTime = timerTask.getResult().getLong("time2");
                            resetLongTimer(updateTime);
                        }
                    });
                }
            }
        });
    }

    private void resetLongTimer(long updateTime) {
        long currentTime = System.currentTimeMillis();
        // For example, a time2 45 s ago leaves 15000 ms to count down, while one 70 s ago gives a
        // negative value and resets at once.
        long durationRemaining = 60000 - (currentTime - updateTime);

        if (durationRemaining > 0) {
            scratchResetTimer = new CountDownTimer(durationRemaining, 1000) {
                public void onTick(long millisUntilFinished) {
                    // 15000 ms formats as 00:15. Within the 60 s window the minutes stay 0 except
                    // at exactly 60000 ms.
                    int minutes = (int) (millisUntilFinished / 60000);
                    int seconds = (int) ((millisUntilFinished / 1000) % 60);
                    String time = String.format("%02d:%02d", minutes, seconds);

                    binding.scratchTime.setVisibility(View.VISIBLE);
                    // Unlike the short cooldown, this hides the scratch view, and the reset
                    // success handler makes it visible again.
                    binding.scratchView.setVisibility(View.GONE);
                    binding.scratchOverlayImage.setVisibility(View.VISIBLE);
                    binding.scratchTime.setText("Please wait till " + time);
                }

                public void onFinish() {
                    Map<String, Object> scratchReset = new HashMap<>();
                    // Refills to 5 scratches. The card unlocks only after this write succeeds, and
                    // on failure it stays locked.
                    scratchReset.put("scratch", 5);
                    firestoreDataManager.updateCollectionData(ScratchCardActivity.this, "users", scratchReset, new FirestoreDataManager.FirestoreOperationCallback() {
                        @Override
                        public void onSuccess(String message) {
                            binding.scratchTime.setVisibility(View.GONE);
                            binding.scratchOverlayImage.setVisibility(View.GONE);
                            binding.scratchView.mask();
                            binding.scratchView.setVisibility(View.VISIBLE);
                            loadCoins();
                        }

                        @Override
                        public void onFailure(Exception e) {
                        }
                    });
                }
            }.start();
        } else {
            // An already expired cooldown takes the same refill path straight away, without a
            // countdown.
            Map<String, Object> scratchReset = new HashMap<>();
            scratchReset.put("scratch", 5);
            firestoreDataManager.updateCollectionData(ScratchCardActivity.this, "users", scratchReset, new FirestoreDataManager.FirestoreOperationCallback() {
                @Override
                public void onSuccess(String message) {
                    binding.scratchTime.setVisibility(View.GONE);
                    binding.scratchOverlayImage.setVisibility(View.GONE);
                    binding.scratchView.mask();
                    binding.scratchView.setVisibility(View.VISIBLE);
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
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Non-cancelable is set only when the dialog has a window, so btnGetCoins is the way
            // to close it.
            dialog.setCancelable(false);
        }

        btnGetCoins = dialog.findViewById(R.id.btnGetCoins);
        added = dialog.findViewById(R.id.added);
        added.setText("Coins Added Successfully");
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timers stops ticks from touching views after the activity is destroyed.
        // Their state stays in SharedPreferences and Firestore, so both resume on the next visit.
        super.onDestroy();
        if (shortTimer != null) {
            shortTimer.cancel();
        }
        if (scratchResetTimer != null) {
            scratchResetTimer.cancel();
        }
    }
}
