/*
 * Runs a once-a-day bonus screen: the user must first finish an offer, reached through an
 * interstitial ad and a dialog that opens OfferActivity for a result, before the coin box
 * animation appears. A per-day flag kept by OfferStatusPrefs decides both the starting layout in
 * checkOfferStatus and whether a tap on the animation plays it. When the animation reaches its
 * last frame, rewardCoins adds a random amount to the user's Firestore document, logs a history
 * entry, clears the flag and switches the screen to a countdown until the next local midnight.
 */
package com.app.coinzoo.Activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.GoogleAdsManager.AdsManager;
import com.app.coinzoo.Models.CoinsHistoryModel;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.Others.OfferStatusPrefs;
import com.app.coinzoo.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class CoinboxActivity extends AppCompatActivity {
    private LottieAnimationView coinboxLottie;
    private TextView tvMessage;
    private Button btnClaim;
    private FirebaseFirestore firestore;
    private String userId;
    /**
     * Source of the reward amount drawn in rewardCoins.
     */
    private Random random = new Random();
    /**
     * Links the launch in showOfferDialog to the check in onActivityResult; both must use the same
     * code.
     */
    private static final int REQUEST_OFFER = 101;
    private TextView coins;
    private FirestoreDataManager firestoreDataManager;
    /**
     * Kept in a field so onDestroy can cancel the countdown.
     */
    private CountDownTimer nextDayTimer;

    AdsManager adsManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(R.drawable.gradient_statusbar);
        setContentView(R.layout.activity_coinbox);

        firestoreDataManager = new FirestoreDataManager();
        adsManager = AdsManager.getInstance(this);
        adsManager.showBannerAd(this,findViewById(R.id.bannerAd));
        tvMessage = findViewById(R.id.tvMessage);
        btnClaim = findViewById(R.id.btnClaim);
        coinboxLottie = findViewById(R.id.coinboxLottie);
        coins = findViewById(R.id.coins);
        firestore = FirebaseFirestore.getInstance();
        // Used as the document id both for the user's coin update and for their history
        // subcollection.
        userId = FirebaseAuth.getInstance().getUid();

        loadData();
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());

        // The offer dialog runs only from the callback handed to the ad manager, so the ad step
        // always comes before it.
        btnClaim.setOnClickListener(v -> adsManager.showInterstitialAd(this, () -> showOfferDialog()));

        coinboxLottie.setOnClickListener(v -> {
            // The flag is read again at tap time, so a box left visible after the flag is cleared
            // elsewhere will not pay out.
            if (OfferStatusPrefs.isOfferCompletedToday(this)) {
                playCoinBox();
            } else {
                Toast.makeText(CoinboxActivity.this, "Please complete an offer first!", Toast.LENGTH_SHORT).show();
            }
        });

        // Runs on every creation, so returning to this screen on a day the offer is already done
        // shows the box straight away.
        checkOfferStatus();
    }
    /**
     * Fills the header coin count from the UserModel mapped out of the fetched snapshot; a failed
     * task, a null result or a missing document shows an error toast instead.
     */
    private void loadData() {
        firestoreDataManager.fetchCollectionData( "users", task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                DocumentSnapshot document = task.getResult();
                UserModel user = document.toObject(UserModel.class);
                coins.setText(user.getCoins() + "");
            }else {
                Toast.makeText(this, "error loading data.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * OK launches OfferActivity expecting a result under REQUEST_OFFER; Cancel only closes the
     * dialog, leaving the claim state unchanged.
     */
    private void showOfferDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Unlock Bonus")
                .setMessage("You have to complete one offer to unlock.\n\n" +
                        "आपको अनलॉक करने के लिए एक ऑफ़र पूरा करना होगा।")
                .setPositiveButton("OK", (dialog, which) -> {
                    Intent intent = new Intent(CoinboxActivity.this, OfferActivity.class);
                    startActivityForResult(intent, REQUEST_OFFER);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Chooses between the two states: box visible when today's offer is done, otherwise the claim
     * button and message with the box hidden.
     */
    private void checkOfferStatus() {
        if (OfferStatusPrefs.isOfferCompletedToday(this)) {
            showCoinBoxUI();
        } else {
            btnClaim.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.VISIBLE);
            coinboxLottie.setVisibility(View.GONE);
        }
    }

    private void showCoinBoxUI() {
        btnClaim.setVisibility(View.GONE);
        tvMessage.setVisibility(View.GONE);
        coinboxLottie.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not consulted; the prefs flag alone decides whether the box appears
        // after returning from OfferActivity.
        if (requestCode == REQUEST_OFFER && OfferStatusPrefs.isOfferCompletedToday(this)) {
            showCoinBoxUI();
        }
    }

    private void playCoinBox() {
        coinboxLottie.playAnimation();
        coinboxLottie.removeAllUpdateListeners(); // a tap while it plays restarts it: one reward at its end
        coinboxLottie.addAnimatorUpdateListener(animation -> {
            // The fraction equals exactly 1 only on the final frame, so the reward is tied to the
            // end of the animation and not to each frame.
            if (animation.getAnimatedFraction() == 1f) {
                rewardCoins();
            }
        });
    }

    private void rewardCoins() {
        // nextInt(21) returns 0 to 20, so the reward is 100 to 120 inclusive; a draw of 7 gives
        // 107.
        int coinsWon = 100 + random.nextInt(21);
        updateUserCoins(coinsWon);
        saveCoinsHistory(coinsWon);
        showWinDialog(coinsWon);
        // Clearing the flag here makes the tap guard and checkOfferStatus reject the box until
        // another offer is completed.
        OfferStatusPrefs.clearOfferStatus(this);
        // Hides the box right after the reward, so it cannot be tapped again in this session.
        showNextDayMessage();
    }

    private void updateUserCoins(int coinsWon) {
        DocumentReference userRef = firestore.collection("users").document(userId);
        // FieldValue.increment adds on the server, so the result does not depend on the count
        // shown in the header; only failures are reported.
        userRef.update("coins", FieldValue.increment(coinsWon))
                .addOnFailureListener(e -> Toast.makeText(CoinboxActivity.this, "Failed to update coins", Toast.LENGTH_SHORT).show());
    }

    private void saveCoinsHistory(int amount) {
        // Two-digit day, month and year separated by hyphens, in English digits whatever the
        // device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH);
        String currentDate = sdf.format(Calendar.getInstance().getTime());
        CoinsHistoryModel history = new CoinsHistoryModel(amount, "CoinBox Bonus", currentDate);

        firestore.collection("Coins History")
                .document(userId)
                .collection("History")
                .add(history);
    }

    private void showWinDialog(int coinsWon) {
        new AlertDialog.Builder(this)
                .setTitle("Congratulations!")
                .setMessage("You won " + coinsWon + " coins!\n\nआपने " + coinsWon + " सिक्के जीते!")
                .setPositiveButton("OK", null)
                .show();
    }

    private void showNextDayMessage() {
        coinboxLottie.setVisibility(View.GONE);
        btnClaim.setVisibility(View.GONE);
        tvMessage.setVisibility(View.VISIBLE);

        long currentTime = System.currentTimeMillis();
        Calendar nextDay = Calendar.getInstance();
        // Adding one day and then zeroing every time field gives the coming local midnight; at
        // 22:30:00.000 this leaves 5,400,000 ms.
        nextDay.add(Calendar.DAY_OF_YEAR, 1);
        nextDay.set(Calendar.HOUR_OF_DAY, 0);
        nextDay.set(Calendar.MINUTE, 0);
        nextDay.set(Calendar.SECOND, 0);
        nextDay.set(Calendar.MILLISECOND, 0);
        long timeLeft = nextDay.getTimeInMillis() - currentTime;

        // One tick per second for the whole wait.
        nextDayTimer = new CountDownTimer(timeLeft, 1000) {
            public void onTick(long millisUntilFinished) {
                // Hours are not wrapped, giving total hours left; 5,400,000 ms becomes 1 hour, 30
                // minutes and 0 seconds.
                long hours = millisUntilFinished / (1000 * 60 * 60);
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                long seconds = (millisUntilFinished / 1000) % 60;

                String message = String.format(Locale.getDefault(),
                        "Next coinbox in: %02d:%02d:%02d\n\nअगला कॉइनबॉक्स %02d:%02d:%02d में उपलब्ध होगा।",
                        hours, minutes, seconds, hours, minutes, seconds);

                // Fade out current text
                tvMessage.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction(() -> {
                            // Update text while invisible
                            tvMessage.setText(message);
                            // Fade in new text
                            tvMessage.animate()
                                    .alpha(1f)
                                    .setDuration(200)
                                    .start();
                        })
                        .start();
                // Shows the text in red during the final hour, when whole hours left drop to 0.
                if (hours == 0) {
                    tvMessage.setTextColor(Color.RED);
                } else {
                    tvMessage.setTextColor(Color.BLACK);
                }
            }

            // At midnight the claim button returns; since the flag was cleared, claiming again
            // goes through the ad and offer steps.
            public void onFinish() {
                tvMessage.setText("You can claim your coinbox now!\n\nअब आप अपना कॉइनबॉक्स क्लेम कर सकते हैं!");
                tvMessage.setTextColor(Color.parseColor("#388E3C"));
                btnClaim.setVisibility(View.VISIBLE);

                // Create scaling animations
                ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(btnClaim, "scaleX", 1f, 1.1f);
                ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(btnClaim, "scaleY", 1f, 1.1f);
                ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(btnClaim, "scaleX", 1.1f, 1f);
                ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(btnClaim, "scaleY", 1.1f, 1f);

                scaleUpX.setDuration(500);
                scaleUpY.setDuration(500);
                scaleDownX.setDuration(500);
                scaleDownY.setDuration(500);

                AnimatorSet scaleUp = new AnimatorSet();
                scaleUp.playTogether(scaleUpX, scaleUpY);
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.playTogether(scaleDownX, scaleDownY);

                AnimatorSet scaleAnimation = new AnimatorSet();
                // Each cycle grows the button by 10 percent in 500 ms and shrinks it back in 500
                // ms, one second in all.
                scaleAnimation.playSequentially(scaleUp, scaleDown);
                scaleAnimation.setInterpolator(new LinearInterpolator());
                scaleAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Restarting from its own end listener makes the pulse loop for as long as
                        // the activity runs.
                        scaleAnimation.start();
                    }
                });
                scaleAnimation.start();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from changing the views after the activity is destroyed.
        if (nextDayTimer != null) nextDayTimer.cancel();
    }
}
