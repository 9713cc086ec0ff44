/*
 * Shows the user's coin balance and referral code, lets them copy or share the code, and lets them
 * redeem one friend's code. onCreate starts three independent reads: loadData fills the balance
 * and code and then calls loadReferralStats, getReferData sets the per-referral reward, and
 * checkRedeemAvailable hides the redeem button once a code has been used. Redeeming runs from the
 * dialog's confirm button, through a rewarded ad, into redeemQuery. redeemQuery finds the code's
 * owner, flags the current user as redeemed, then raises both balances and writes a history record
 * for each. referCoins and referralId are fields written by earlier callbacks and read by later
 * ones, so their values depend on which callbacks have already finished.
 */
package com.app.coinzoo.Activities;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.GoogleAdsManager.AdsManager;
import com.app.coinzoo.Models.CoinsHistoryModel;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.Others.Constants;
import com.app.coinzoo.R;
import com.app.coinzoo.databinding.ActivityReferBinding;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class ReferActivity extends AppCompatActivity {
    ActivityReferBinding binding;
    FirebaseAuth auth;
    FirebaseUser user;
    TextView added;
    AdsManager adsManager;
    Button btnGetCoins;
    AlertDialog.Builder alertDialog;
    AlertDialog dialog;
    Dialog shareDialog;
    View referDialogView;
    /**
     * Starts at the default and is replaced by getReferData once the referData collection loads.
     * redeemQuery reads it when its callbacks run, so a redeem that happens before that load
     * finishes uses the default.
     */
    int referCoins = Constants.DEFAULT_REFER_COINS;
    int currentCoins;
    /**
     * Document id of the user who owns the redeemed code. redeemQuery sets it before it increments
     * that user's balance.
     */
    String referralId;
    ProgressBar milestoneProgress;
    TextView milestoneStatus, milestoneTitle;
    private FirestoreDataManager firestoreDataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(R.drawable.gradient_statusbar);
        binding = ActivityReferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        firestoreDataManager = new FirestoreDataManager();
        adsManager = AdsManager.getInstance(this);

        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
        milestoneProgress = findViewById(R.id.milestoneProgress);
        milestoneStatus = findViewById(R.id.milestoneStatus);
        milestoneTitle = findViewById(R.id.milestoneTitle);

        FrameLayout bannerAdContainer = findViewById(R.id.bannerAd);
        adsManager.showBannerAd(this, bannerAdContainer);

        loadData();
        getReferData();
        checkRedeemAvailable();
        // initializeDialog assigns shareDialog and btnGetCoins. It has to run before the listeners
        // below use those fields, or btnGetCoins would still be null when its listener is set.
        initializeDialog();

        // The redeem dialog is built once and reused. checkRedeemCodeFromInput only rebinds its
        // buttons and shows it, and because it is not cancelable, only its yes or no buttons close
        // it.
        alertDialog = new AlertDialog.Builder(this);
        referDialogView = getLayoutInflater().inflate(R.layout.refer_dialog, null);
        alertDialog.setView(referDialogView);
        dialog = alertDialog.create();
        dialog.setCancelable(false);

        binding.copyCode.setOnClickListener(view -> {
            // Copying runs as the interstitial's completion callback, so the clipboard changes
            // only after the ad flow ends.
            adsManager.showInterstitialAd(this, this::copyReferCode);
        });

        binding.redeemCode.setOnClickListener(view -> checkRedeemCodeFromInput());

        binding.shareBtn.setOnClickListener(v -> {
            String referCode = binding.referCode.getText().toString();
            String packageName = getPackageName();
            // The share link carries the package name and the displayed code as a ref parameter.
            // The code is read from the on-screen text, so it stays empty until loadData has
            // filled it.
            String playStoreLink = "https://play.google.com/store/apps/details?id=" + packageName + "&ref=" + referCode;

            String pitch = "🎁 Join CoinZoo & earn coins!\n" +
                    "Referral Code: " + referCode + "\n" +
                    "Click here: " + playStoreLink + "\n\n" +
                    "Earn rewards by watching ads, playing games, and inviting friends!";

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, pitch);
            sendIntent = Intent.createChooser(sendIntent, "Share via");
            startActivity(sendIntent);
            // The confirmation dialog opens as soon as the chooser starts, whether or not the user
            // actually shares. It is not cancelable, so only btnGetCoins closes it.
            shareDialog.show();
        });

        binding.backBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        btnGetCoins.setOnClickListener(view -> {
            // ✅ Show Interstitial Ad when user claims coins
            adsManager.showInterstitialAd(this, () -> {
                // This handler only closes the dialog after the interstitial ends. No balance
                // change happens here.
                shareDialog.dismiss();
            });
        });
    }

    /**
     * Each call replaces the listeners on the same reused view, so opening the dialog again does
     * not stack handlers. An accepted code goes through a rewarded ad and then redeemQuery.
     */
    private void checkRedeemCodeFromInput() {
        referDialogView.findViewById(R.id.yes).setOnClickListener(view -> {
            EditText redeemCodeEditText = referDialogView.findViewById(R.id.redeemCodeEditText);
            String redeemCode = redeemCodeEditText.getText().toString();

            // Rejects empty input and the user's own code by comparing it with the displayed code.
            // The comparison is exact, so a differently cased copy of the user's own code passes
            // this check and is left to the Firestore lookup.
            if (!TextUtils.isEmpty(redeemCode) && !redeemCode.equals(binding.referCode.getText().toString())) {
                // ✅ Show Rewarded Ad before redeeming
                adsManager.showRewardedAd(this, () -> {
                    redeemQuery(redeemCode);
                });
            } else {
                showToast("Invalid referral code");
            }
        });

        referDialogView.findViewById(R.id.no).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    private void redeemQuery(String code) {
        Calendar calendar = Calendar.getInstance();
        // Produces a two-digit day, month and year joined by dashes. loadReferralStats and the
        // milestone keys use the same pattern, so stored dates and queried dates match.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yy");
        String currentDate = simpleDateFormat.format(calendar.getTime());

        FirebaseFirestore db = firestoreDataManager.db; // ✅ Reuse Firestore instance from FirestoreDataManager

        // Step 1: Validate referral code
        db.collection("users")
                .whereEqualTo("referCode", code)
                .get()
                .addOnSuccessListener(querySnapshot -> {
                    // If more than one user holds the code, only the first document returned is
                    // used. An empty result is reported as an invalid code.
                    if (!querySnapshot.isEmpty()) {
                        DocumentSnapshot doc = querySnapshot.getDocuments().get(0);
                        referralId = doc.getId();

                        String userId = firestoreDataManager.getCurrentUserId(); // ✅ Use helper for current user ID

                        // Step 2: Update current user's document
                        db.collection("users").document(userId)
                                .update("refferedBy", code, "codeRedeemed", true)
                                .addOnSuccessListener(aVoid -> {
                                    showToast("Redeem Successful");

                                    // Step 3: Update Coins
                                    db.collection("users").document(userId)
                                            .update("coins", FieldValue.increment(referCoins))
                                            .addOnSuccessListener(aVoid1 -> {
                                                // Step 4: Add coins history
                                                logCoinsHistory(userId, referCoins, "Refer Code Bonus", currentDate);
                                                // Re-reading the user document refreshes the balance
                                                // and the stats once the user's own coins have
                                                // landed.
                                                loadData();
                                            })
                                            .addOnFailureListener(e -> showToast("Failed to update coins"));


                                    // Step 5: Update referrer's coins
                                    db.collection("users").document(referralId)
                                            .update("coins", FieldValue.increment(referCoins))
                                            .addOnSuccessListener(aVoid2 -> {
                                                showToast("Your friend also got " + referCoins + " Coins");
                                                logCoinsHistory(referralId, referCoins, "Referral Bonus", currentDate);
                                            })
                                            .addOnFailureListener(e -> showToast("Friend coins update failed"));

                                    // The dialog closes and the redeem button is rechecked as soon
                                    // as the flag write succeeds, without waiting for either coin
                                    // update.
                                    dialog.dismiss();
                                    checkRedeemAvailable();
                                })
                                .addOnFailureListener(e -> showToast("Redeem failed. Please try again."));

                    } else {
                        showToast("Invalid referral code");
                    }
                })
                .addOnFailureListener(e -> showToast("Could not check the code. Please try again."));
    }

    private void logCoinsHistory(String userId, int coins, String title, String date) {
        CoinsHistoryModel history = new CoinsHistoryModel(coins, title, date);
        firestoreDataManager.db.collection("Coins History")
                .document(userId)
                .collection("History")
                .add(history);
    }

    /**
     * Runs three independent queries. Their callbacks can finish in any order, and each one
     * updates only its own views.
     */
    private void loadReferralStats(String userReferCode) {
        String currentUserId = FirebaseAuth.getInstance().getUid();
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // The date must be in the same format as the signupDate stored on user documents, or the
        // daily query matches nothing.
        String currentDate = new SimpleDateFormat("dd-MM-yy").format(new Date());

        // 1️⃣ Referral Coins Earned
        db.collection("Coins History")
                .document(currentUserId)
                .collection("History")
                .whereEqualTo("title", "Referral Bonus")
                .get()
                .addOnSuccessListener(querySnapshot -> {
                    int totalCoins = 0;
                    for (DocumentSnapshot doc : querySnapshot.getDocuments()) {
                        Long coins = doc.getLong("coins");
                        // A record with no coins field counts as 0. For example, records of 50, 50
                        // and one without coins add up to 100.
                        totalCoins += (coins != null) ? coins : 0;
                    }
                    binding.referralCoinStats.setText("Referral Coins: " + totalCoins);
                });

        // 2️⃣ Total Referral Count
        db.collection("users")
                .whereEqualTo("refferedBy", userReferCode)
                .get()
                .addOnSuccessListener(querySnapshot -> {
                    // Counts the users whose refferedBy field holds this user's code, which is the
                    // field redeemQuery writes, spelled as stored.
                    int totalReferrals = querySnapshot.size();
                    binding.referralCountStats.setText("Total Referrals: " + totalReferrals);
                });

        // 3️⃣ Daily Referrals (for milestone progress)
        db.collection("users")
                .whereEqualTo("refferedBy", userReferCode)
                .whereEqualTo("signupDate", currentDate)
                .get()
                .addOnSuccessListener(querySnapshot -> {
                    int todayCount = querySnapshot.size();

                    // Picks the first goal in list order that is at least todayCount, or 0 if
                    // there is none. With a list of 3, 5, 10: a count of 3 gives 3, a count of 4
                    // gives 5, and a count of 11 gives 0.
                    int nextMilestone = Constants.MILESTONES.stream()
                            .mapToInt(Integer::intValue)
                            .filter(goal -> todayCount <= goal)
                            .findFirst()
                            .orElse(0);

                    milestoneStatus.setText(todayCount + "/" + nextMilestone + " referrals today");

                    // 0 means today's count is above every goal. The bar is then filled using the
                    // last element of the list.
                    if (nextMilestone == 0) {
                        milestoneTitle.setText("🎉 All milestones completed today!");
                        milestoneProgress.setProgress(Constants.MILESTONES.get(Constants.MILESTONES.size() - 1));
                        milestoneProgress.setMax(Constants.MILESTONES.get(Constants.MILESTONES.size() - 1));
                        milestoneStatus.setText("You completed all milestones!");
                        return;
                    }

                    // Rewards are looked up by the goal value itself, so MILESTONE_REWARDS is
                    // keyed by the same numbers as MILESTONES.
                    String milestoneTargetStr = String.valueOf(Constants.MILESTONE_REWARDS.get(nextMilestone));
                    milestoneTitle.setText("Task: Refer " + nextMilestone + " friends & earn " + milestoneTargetStr + " Coins extra bonus");
                    milestoneProgress.setMax(nextMilestone);
                    milestoneProgress.setProgress(Math.min(todayCount, nextMilestone));

                    // Because nextMilestone is the first goal at or above todayCount, this branch
                    // runs only when the count equals a goal exactly, for example 3 of 3.
                    if (todayCount >= nextMilestone) {
                        // The key joins the user id, the day and the goal, for example uid_day_m3.
                        // Once the marker document exists, later loads on the same day skip paying
                        // this goal.
                        String milestoneKey = currentUserId + "_" + currentDate + "_m" + nextMilestone;
                        db.collection("ReferralMilestone")
                                .document(milestoneKey)
                                .get()
                                .addOnSuccessListener(snapshot -> {
                                    if (!snapshot.exists()) {
                                        int coinsToGive = Constants.MILESTONE_REWARDS.get(nextMilestone);

                                        // ✅ Add coins & save history
                                        db.collection("users").document(currentUserId)
                                                .update("coins", FieldValue.increment(coinsToGive));
                                        logCoinsHistory(currentUserId, coinsToGive, "Referral Milestone: " + nextMilestone, currentDate);

                                        // Show Custom Dialog
                                        showMilestoneRewardDialog(coinsToGive);

                                        // The marker is written after the increment has been
                                        // issued, without waiting for it. Neither write's result
                                        // is checked.
                                        db.collection("ReferralMilestone").document(milestoneKey)
                                                .set(Collections.singletonMap("rewarded", true));

                                        showToast("🎉 Milestone Complete! +" + coinsToGive + " Coins");
                                    }
                                });

                    }
                });
    }

    /**
     * Changes the button's visibility only when the user document has a codeRedeemed field.
     * Otherwise the button keeps its layout default.
     */
    private void checkRedeemAvailable() {
        firestoreDataManager.db.collection("users")
                .document(firestoreDataManager.getCurrentUserId())
                .get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists() && documentSnapshot.contains("codeRedeemed")) {
                        boolean isCodeRedeemed = documentSnapshot.getBoolean("codeRedeemed");
                        binding.redeemCode.setVisibility(isCodeRedeemed ? View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * The result is treated as one document snapshot. loadReferralStats is started from here
     * because it needs the refer code this load returns.
     */
    private void loadData() {
        firestoreDataManager.fetchCollectionData("users", task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                UserModel userModel = task.getResult().toObject(UserModel.class);
                currentCoins = userModel.getCoins();
                binding.coins.setText(String.valueOf(currentCoins));
                binding.referCode.setText(userModel.getReferCode());
                loadReferralStats(userModel.getReferCode());
            } else showToast("Error Loading Data!");
        });
    }

    /**
     * Goes through every document in referData, and the last one that has a coins field wins. For
     * example, documents holding 20 and then 30 give 30. If none has the field, the current value
     * stays. The labels are updated in every case.
     */
    private void getReferData() {
        firestoreDataManager.db.collection("referData")
                .get()
                .addOnSuccessListener(snapshot -> {
                    for (DocumentSnapshot document : snapshot.getDocuments()) {
                        Long coins = document.getLong("coins");
                        if (coins != null) {
                            referCoins = coins.intValue();
                        }
                    }
                    binding.textView3.setText("Get " + referCoins + " Coins");
                    binding.textView6.setText("Share your referral code with your friends\nand get " + referCoins + " coins both of you");
                });
    }

    private void copyReferCode() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Data", binding.referCode.getText().toString());
        clipboard.setPrimaryClip(clip);
        showToast("Referral Code copied");
    }

    /**
     * Builds the share confirmation from flip_dialog with a transparent window, so the layout's
     * own background shows. It also assigns the btnGetCoins and added fields.
     */
    private void initializeDialog() {
        shareDialog = new Dialog(this);
        shareDialog.setContentView(R.layout.flip_dialog);
        if (shareDialog.getWindow() != null) {
            shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        shareDialog.setCancelable(false);
        btnGetCoins = shareDialog.findViewById(R.id.btnGetCoins);
        added = shareDialog.findViewById(R.id.added);
        added.setText("You Have referred your Friend.");
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showMilestoneRewardDialog(int coinsEarned) {
        // A fresh dialog is built on each call and closes through its button.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_milestone_reward);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvMsg = dialog.findViewById(R.id.tvMilestoneMsg);
        Button btnGotIt = dialog.findViewById(R.id.btnGotIt);

        tvMsg.setText("🎉 You’ve earned " + coinsEarned + " coins!\nMilestone completed!");

        btnGotIt.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }
}
