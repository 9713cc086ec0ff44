/*
 * Runs a seven-day check-in screen backed by one document per user in the "Daily Check"
 * collection, which holds booleans day1 to day7, lastCheckInDate, totalClaimed and streak. On
 * creation it loads the user's coin balance and the check-in document. The loaded data then either
 * triggers a weekly reset or fills local fields that renderButtons turns into the grid of gift
 * boxes. Tapping the one claimable box plays its animation, shows an interstitial ad, reads the
 * Firestore server time and then runs a transaction that marks the day, adds coins to the user and
 * writes a history entry. Local fields mirror the stored document and must be updated before
 * renderButtons runs, because it reads only them.
 */
package com.app.coinzoo.Activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.app.coinzoo.Adapters.CheckInHistoryAdapter;
import com.app.coinzoo.Dialogs.SweetDialog;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.GoogleAdsManager.AdsManager;
import com.app.coinzoo.Models.CheckInHistoryModel;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.R;
import com.app.coinzoo.databinding.ActivityCheckinBinding;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Check-in state lives in the fields below and is refreshed from Firestore, so a recreated
 * activity rebuilds everything from the stored document.
 */
public class CheckinActivity extends AppCompatActivity {

    private GridLayout gridLayout;
    private FirebaseAuth auth;
    private FirebaseFirestore db;
    private String uid;

    private LottieAnimationView confettiView;

    /**
     * Reward for day i is at index i - 1, so day 3 pays 10 coins; the array length must match
     * TOTAL_DAYS because renderButtons indexes it for every day up to 7.
     */
    private final int[] dailyRewards = {5, 7, 10, 12, 15, 20, 25};
    /**
     * Keys are "day1" to "day7"; lookups use getOrDefault with false, so a missing key counts as
     * unclaimed.
     */
    private Map<String, Boolean> checkInStatus = new HashMap<>();
    private TextView tvStatus, tvTotalCoins, tvStreak, tvMissed;

    private RecyclerView historyRecycler;

    /**
     * Held as a "yyyy-MM-dd" string, or null after a reset, and compared to todayDate by plain
     * string equality.
     */
    private String lastCheckInDate;
    /**
     * Device-local date, set at creation and refreshed only when the midnight countdown finishes.
     */
    private String todayDate;

    private int totalClaimed = 0;

    private int streak = 0;
    /**
     * Read only by the status message in renderButtons and cleared by resetWeek.
     */
    private boolean missedDay = false;
    private static final int TOTAL_DAYS = 7;


    private CheckInHistoryAdapter historyAdapter;
    private CountDownTimer countdownTimer;

    private List<CheckInHistoryModel> historyList = new ArrayList<>();

    ActivityCheckinBinding binding;
    SweetDialog sweetDialog;
    private FirestoreDataManager firestoreDataManager;

    AdsManager adsManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(R.drawable.gradient_statusbar);

        binding = ActivityCheckinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        firestoreDataManager = new FirestoreDataManager();


        adsManager = AdsManager.getInstance(this);
        adsManager.showBannerAd(this, findViewById(R.id.bannerAd));

        db = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();
        // The activity expects a signed-in user; this uid keys both the "users" document and the
        // "Daily Check" document.
        uid = auth.getCurrentUser().getUid();
        sweetDialog = new SweetDialog(this);

        tvStatus = findViewById(R.id.tvStatus);
        tvTotalCoins = findViewById(R.id.tvTotalCoins);
        tvStreak = findViewById(R.id.tvStreak);
        tvMissed = findViewById(R.id.tvMissed);
        gridLayout = findViewById(R.id.gridLayout);
        confettiView = findViewById(R.id.confettiAnimation);

        // Must use the same pattern as the stored lastCheckInDate, or todayAlreadyCheckedIn would
        // never match.
        todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        historyRecycler = findViewById(R.id.historyRecycler);

        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new CheckInHistoryAdapter(historyList);
        historyRecycler.setAdapter(historyAdapter);
        // The coin balance and the check-in grid load independently; the progress dialog opened by
        // loadCheckInData is dismissed at the end of renderButtons.
        loadData();
        loadCheckInData();


        binding.backBtn.setOnClickListener(v -> onBackPressed());
    }



    private void loadCheckInData() {
        sweetDialog.showDialog("Loading Data...", SweetAlertDialog.PROGRESS_TYPE);
        DocumentReference docRef = db.collection("Daily Check").document(uid);
        docRef.get().addOnSuccessListener(docSnapshot -> {
            if (docSnapshot.exists()) {
                checkInStatus.clear();
                for (int i = 1; i <= TOTAL_DAYS; i++) {
                    // getBoolean returns null for an absent field, so the null check makes a
                    // missing day read as unclaimed.
                    checkInStatus.put("day" + i, docSnapshot.getBoolean("day" + i) != null && docSnapshot.getBoolean("day" + i));
                }

                lastCheckInDate = docSnapshot.getString("lastCheckInDate");
                // Firestore stores whole numbers as Long, so they are narrowed to int, with 0 when
                // the field is absent.
                totalClaimed = docSnapshot.getLong("totalClaimed") != null ? docSnapshot.getLong("totalClaimed").intValue() : 0;
                streak = docSnapshot.getLong("streak") != null ? docSnapshot.getLong("streak").intValue() : 0;

                if (lastCheckInDate != null) {
                    try {
                        Date lastDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(lastCheckInDate);
                        Calendar lastCal = Calendar.getInstance();
                        lastCal.setTime(lastDate);

                        Calendar today = Calendar.getInstance();
                        // Only the week-of-year numbers from the default Calendar are compared, so
                        // a check-in in week 12 opened in week 13 resets progress before anything
                        // is drawn; on a parse error the stored data is used unchanged.
                        if (today.get(Calendar.WEEK_OF_YEAR) != lastCal.get(Calendar.WEEK_OF_YEAR)) {
                            resetWeek(); // auto-reset first
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Calculate missed days
                int lastDayIndex = 0;
                for (int i = 1; i <= TOTAL_DAYS; i++) {
                    if (checkInStatus.getOrDefault("day" + i, false)) {
                        lastDayIndex = i;
                    }
                }

                int todayIndex = getNextDay();
                int missedDays = 0;
                // The gap runs between the highest claimed day and the first unclaimed one; for
                // example 2 and 5 would give 5 - 2 - 1 = 2.
                if (lastDayIndex > 0 && todayIndex > lastDayIndex + 1) {
                    missedDays = todayIndex - lastDayIndex - 1;
                }

                if (missedDays > 0) {
                    streak = 0; // reset streak for missed days
                }

                // A completed week only restarts once the user returns on a later date; on the day
                // the seventh box was claimed, the full grid stays visible.
                if (allDaysClaimed() && !todayAlreadyCheckedIn()) {
                    resetWeek();
                    return;
                }

                tvStreak.setText("Current Streak: " + streak + " days");
                tvMissed.setText("Missed Days: " + missedDays);

                renderButtons();
                tvTotalCoins.setText("Total Claimed: " + totalClaimed + " coins");
                loadHistoryData();
            } else {
                resetWeek(); // first-time user
            }
        });
    }
    private void loadData() {
        firestoreDataManager.fetchCollectionData("users", task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                UserModel userModel = task.getResult().toObject(UserModel.class);
                binding.coins.setText(userModel.getCoins() + "");
        }else {
                Toast.makeText(this, "error loading data.", Toast.LENGTH_SHORT).show();
            }
        });

    }


    private void renderButtons() {
        // The grid is rebuilt from scratch on every render, so stale boxes and click listeners
        // from earlier renders are discarded.
        gridLayout.removeAllViews();

        for (int i = 1; i <= TOTAL_DAYS; i++) {
            final int clickedDay = i;

            FrameLayout layout = new FrameLayout(this);

            // Lottie animation for the gift box only
            LottieAnimationView giftBox = new LottieAnimationView(this);
            giftBox.setAnimation(R.raw.gift_box_orange);
            giftBox.setRepeatCount(0);
            giftBox.pauseAnimation();
            // FrameLayout sizes are in pixels, so the gift box is 300 by 300 pixels on every
            // screen density.
            FrameLayout.LayoutParams boxParams = new FrameLayout.LayoutParams(300, 300, Gravity.CENTER);

            // Day label
            TextView label = new TextView(this);
            label.setText("Day " + i);
            label.setTextColor(Color.parseColor("#000000"));
            label.setTypeface(null, Typeface.BOLD);
            label.setTextSize(14);
            label.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            labelParams.topMargin = 0;

            // Reward label
            TextView reward = new TextView(this);
            reward.setText(dailyRewards[i - 1] + " coins");
            reward.setTextColor(Color.parseColor("#000000"));
            reward.setTypeface(null, Typeface.BOLD);
            reward.setTextSize(13);
            reward.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams rewardParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            rewardParams.bottomMargin = 0;

            // Add "right" icon if claimed
            ImageView claimedIcon = new ImageView(this);
            claimedIcon.setImageResource(R.drawable.right);
            claimedIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            claimedIcon.setVisibility(View.GONE);
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(100, 100, Gravity.CENTER);

            layout.addView(giftBox, boxParams);
            layout.addView(label, labelParams);
            layout.addView(reward, rewardParams);
            layout.addView(claimedIcon, iconParams);

            boolean alreadyClaimed = checkInStatus.getOrDefault("day" + i, false);

            // "Today" here means the next claimable box in sequence, not the calendar weekday.
            boolean isToday = (i == getNextDay());

            // When today's box has already been claimed, the next box matches neither branch
            // below, so it keeps full opacity but gets no listener or pulse.
            if (alreadyClaimed) {
                // Claimed: show check mark and disable
                giftBox.setAlpha(0.5f);
                label.setAlpha(0.5f);
                reward.setAlpha(0.5f);
                claimedIcon.setVisibility(View.VISIBLE);
                layout.setEnabled(false);
            } else if (isToday && !todayAlreadyCheckedIn()) {
                // Today (next allowed day)
                layout.setEnabled(true);
                layout.startAnimation(AnimationUtils.loadAnimation(this, R.drawable.pulse));
                // The claim starts only when the gift animation ends, so onDayClicked runs after
                // the box finishes opening.
                layout.setOnClickListener(view -> {
                    layout.setOnClickListener(null); // one claim per box: a failed claim renders it again
                    layout.clearAnimation();
                    giftBox.playAnimation();
                    giftBox.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            onDayClicked(clickedDay, dailyRewards[clickedDay - 1]);
                        }
                    });
                });
            } else if (!isToday) {
                // Future or locked
                giftBox.setAlpha(0.3f);
                label.setAlpha(0.3f);
                reward.setAlpha(0.3f);
                layout.setEnabled(false);
            }

            gridLayout.addView(layout);
        }

        // getNextDay returns -1 once all seven days are claimed, and then the status text is shown
        // instead of a countdown.
        if (todayAlreadyCheckedIn() && getNextDay() != -1) {
            startCountdownTimer();
        } else {
            tvStatus.setText(missedDay ? "You missed a day. Restarted!" :
                    (todayAlreadyCheckedIn() ? "Already checked in today." : "Tap today's box to claim!"));
        }

        tvTotalCoins.setText("Total Claimed: " + totalClaimed + " coins");
        sweetDialog.dismissDialog();
    }

    /**
     * Returns the first unclaimed day from 1 to 7, for example 3 when only day1 and day2 are true,
     * or -1 when all are claimed.
     */
    private int getNextDay() {
        for (int i = 1; i <= TOTAL_DAYS; i++) {
            if (!checkInStatus.getOrDefault("day" + i, false)) return i;
        }
        return -1;
    }

    private void startCountdownTimer() {
        // Targets the next local midnight by moving to tomorrow and zeroing hour, minute and
        // second; at 22:30:15 this leaves about 1:29:45.
        Calendar nextMidnight = Calendar.getInstance();
        nextMidnight.add(Calendar.DAY_OF_YEAR, 1);
        nextMidnight.set(Calendar.HOUR_OF_DAY, 0);
        nextMidnight.set(Calendar.MINUTE, 0);
        nextMidnight.set(Calendar.SECOND, 0);
        long millis = nextMidnight.getTimeInMillis() - System.currentTimeMillis();

        // Cancelling the previous timer keeps two timers from writing to tvStatus at once after
        // repeated renders.
        if (countdownTimer != null) countdownTimer.cancel();
        countdownTimer = new CountDownTimer(millis, 1000) {
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are split into hours, minutes and seconds; 5,385,000
                // ms shows as 01:29:45.
                long hrs = (millisUntilFinished / 3600000) % 24;
                long mins = (millisUntilFinished / 60000) % 60;
                long secs = (millisUntilFinished / 1000) % 60;
                tvStatus.setText(String.format("Next check-in: %02d:%02d:%02d", hrs, mins, secs));
            }

            public void onFinish() {
                // todayDate is refreshed first so that todayAlreadyCheckedIn compares against the
                // new day during the reload.
                todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                loadCheckInData();
            }
        }.start();
    }

    /**
     * Returns false whenever lastCheckInDate is null, such as after a reset.
     */
    private boolean todayAlreadyCheckedIn() {
        return todayDate.equals(lastCheckInDate);
    }

    /**
     * Receives the server date both as a "yyyy-MM-dd" string and as a Date, or null for both on
     * any failure.
     */
    public interface OnDateCallback {
        void onResult(String dateStr, Date dateObj);
    }


    /**
     * Writes a server-timestamp sentinel to a shared document and reads it back, so the date comes
     * from Firestore's clock rather than the device. The date is then formatted in the device's
     * default time zone. A failed write, a failed read or a missing field all report null.
     */
    private void getServerDate(OnDateCallback callback) {
        DocumentReference serverTimeRef = db.collection("serverTime").document("timestamp");

        Map<String, Object> timestamp = new HashMap<>();
        timestamp.put("time", FieldValue.serverTimestamp());

        serverTimeRef.set(timestamp)
                .addOnSuccessListener(aVoid ->
                        serverTimeRef.get().addOnSuccessListener(doc -> {
                            Timestamp ts = doc.getTimestamp("time");
                            if (ts != null) {
                                Date serverDate = ts.toDate();
                                String formatted = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(serverDate);
                                callback.onResult(formatted, serverDate);
                            } else {
                                callback.onResult(null, null);
                            }
                        }).addOnFailureListener(e -> callback.onResult(null, null)))
                .addOnFailureListener(e -> callback.onResult(null, null));
    }

    /**
     * The server date is fetched only after the interstitial ad callback runs, and the claim
     * proceeds only when that date is later than the last check-in.
     */
    private void onDayClicked(int dayNumber, int reward) {
        // Always show ad
        adsManager.showInterstitialAd(this, () -> {
            sweetDialog.showDialog("Processing...", SweetAlertDialog.PROGRESS_TYPE);

            getServerDate((serverDateStr, serverDateObj) -> {
                // On failure the grid is re-rendered so the box's click listener, removed on tap,
                // is restored.
                if (serverDateStr == null) {
                    sweetDialog.dismissDialog();
                    renderButtons();
                    sweetDialog.showDialog("Failed to verify date. Try again.", SweetAlertDialog.WARNING_TYPE);
                    return;
                }

                // Cheat prevention: check if already checked in today; a missed day restarts the streak
                if (lastCheckInDate != null) {
                    try {
                        Date lastDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(lastCheckInDate);
                        // Whole days between the local midnight of the last check-in and the
                        // server time, truncated. Next day at 09:00 gives 33 h, so 1. The same day
                        // gives 0, which is refused. Two or more days zero the streak, so
                        // proceedToClaim writes 1.
                        long diffDays = (serverDateObj.getTime() - lastDate.getTime()) / (1000 * 60 * 60 * 24);
                        if (diffDays < 1) {
                            sweetDialog.dismissDialog();
                            sweetDialog.showDialog("You already checked in today.", SweetAlertDialog.SUCCESS_TYPE);
                            return;
                        } else if (diffDays > 1) {
                            streak = 0;
                        }
                    } catch (ParseException e) {
                        sweetDialog.dismissDialog();
                        Toast.makeText(this, "Date format error.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Proceed with claim
                proceedToClaim(dayNumber, reward, serverDateStr);
            });
        });
    }

    /**
     * All writes in the transaction apply together or not at all. Transaction updates require the
     * check-in and user documents to already exist; resetWeek is what creates the check-in
     * document.
     */
    private void proceedToClaim(int day, int rewardAmount, String todayDateStr) {
        DocumentReference userRef = db.collection("users").document(uid);
        DocumentReference checkInRef = db.collection("Daily Check").document(uid);

        db.runTransaction(transaction -> {
            Map<String, Object> updates = new HashMap<>();
            updates.put("day" + day, true);
            updates.put("lastCheckInDate", todayDateStr);
            // Writes an absolute total computed from the local field rather than a server-side
            // increment, so the local value must be current.
            updates.put("totalClaimed", totalClaimed + rewardAmount);
            // Matches the local streak++ on success: 0 becomes 1, and 3 becomes 4.
            updates.put("streak", streak > 0 ? streak + 1 : 1);
            transaction.update(checkInRef, updates);

            transaction.update(userRef, "coins", FieldValue.increment(rewardAmount));

            // document() with no argument creates a new auto-ID entry, so each claim adds one
            // history record.
            DocumentReference historyRef = checkInRef.collection("history").document();
            Map<String, Object> historyData = new HashMap<>();
            historyData.put("day", day);
            historyData.put("coins", rewardAmount);
            historyData.put("date", todayDateStr);
            transaction.set(historyRef, historyData);

            return null;
        }).addOnSuccessListener(unused -> {
            sweetDialog.dismissDialog();
            sweetDialog.showDialog("Today's Check-in Completed", SweetAlertDialog.SUCCESS_TYPE);
            // Local state is updated before renderButtons so the claimed box shows its check mark
            // and the midnight countdown starts.
            checkInStatus.put("day" + day, true);
            totalClaimed += rewardAmount;
            streak++;
            lastCheckInDate = todayDateStr;

            tvTotalCoins.setText("Total Claimed: " + totalClaimed + " coins");
            tvStreak.setText("Current Streak: " + streak + " days");
            // Reloads the user document so the header balance shows the incremented coins.
            loadData();
            renderButtons();
            loadHistoryData();
            playConfetti();
        }).addOnFailureListener(e -> {
            // Re-rendering restores the click listener removed on tap and also dismisses the
            // progress dialog.
            renderButtons();
            sweetDialog.showDialog("Check-in failed. Try again.", SweetAlertDialog.ERROR_TYPE);
        });
    }

    private void playConfetti() {
        confettiView.setVisibility(View.VISIBLE);
        confettiView.playAnimation();
        // Hides the confetti after a fixed 3000 ms, whatever the animation's own length.
        new Handler().postDelayed(() -> confettiView.setVisibility(View.GONE), 3000);
    }

    private boolean allDaysClaimed() {
        for (int i = 1; i <= TOTAL_DAYS; i++) {
            if (!checkInStatus.getOrDefault("day" + i, false)) return false;
        }
        return true;
    }

    /**
     * Overwrites the whole check-in document with all days false, a null date and zeroed counters.
     * Local fields change only after the write succeeds. The history subcollection is not removed
     * by a set on its parent document, so past entries still load.
     */
    private void resetWeek() {
        checkInStatus.clear();
        for (int i = 1; i <= TOTAL_DAYS; i++) checkInStatus.put("day" + i, false);
        Map<String, Object> reset = new HashMap<>(checkInStatus);
        reset.put("lastCheckInDate", null);
        reset.put("totalClaimed", 0);
        reset.put("streak", 0);
        db.collection("Daily Check").document(uid).set(reset).addOnSuccessListener(unused -> {
            lastCheckInDate = null;
            totalClaimed = 0;
            streak = 0;
            missedDay = false;
            renderButtons();
            tvTotalCoins.setText("Total Claimed: 0 coins");
            loadHistoryData();
        });
    }

    /**
     * "yyyy-MM-dd" strings sort in date order, so a descending query returns the 15 most recent
     * check-ins.
     */
    private void loadHistoryData() {
        db.collection("Daily Check").document(uid).collection("history")
                .orderBy("date", Query.Direction.DESCENDING)
                .limit(15)
                .get()
                .addOnSuccessListener(querySnapshot -> {
                    historyList.clear();
                    for (DocumentSnapshot doc : querySnapshot) {
                        CheckInHistoryModel item = doc.toObject(CheckInHistoryModel.class);
                        historyList.add(item);
                    }
                    // The list is cleared and refilled in place because the adapter holds this
                    // same list instance.
                    historyAdapter.notifyDataSetChanged();
                });
    }
    /**
     * Maps the weekday to a Monday-first number from 1 to 7; Wednesday, DAY_OF_WEEK 4, becomes 3.
     */
    private int getTodayDayNumber() {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_WEEK); // Sunday = 1, Monday = 2 ...
        return day == Calendar.SUNDAY ? 7 : day - 1; // convert Sunday to 7, others shift by -1
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from reloading data into a destroyed activity.
        if (countdownTimer != null) countdownTimer.cancel();
    }
}
