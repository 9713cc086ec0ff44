/*
 * Lets the signed-in user redeem a promo code for a fixed 100 coins, with ads shown first. A valid
 * click normalizes the typed code and shows an interstitial or, on every third click, a rewarded
 * ad, handing applyPromoCode to the ad call as its callback. applyPromoCode reads the promoCodes
 * document named by the code and checks its active flag and expiry window. It then reads the user
 * document, refuses codes already in claimedPromos, and writes coins plus the extended list
 * through FirestoreDataManager. On success it logs a history entry and reloads the displayed
 * balance with loadCoins.
 */
package com.app.coinzoo.Activities;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.coinzoo.Dialogs.SweetDialog;
import com.app.coinzoo.Dialogs.WinDialog;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.GoogleAdsManager.AdsManager;
import com.app.coinzoo.Models.CoinsHistoryModel;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.R;
import com.app.coinzoo.databinding.ActivityPromoCodeBinding;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PromoCode extends AppCompatActivity {

    ActivityPromoCodeBinding binding;
    private FirestoreDataManager firestoreDataManager;
    WinDialog winDialog;

    SweetDialog sweetDialog;
    AdsManager adsManager;

    String promoCode;

    /**
     * Counts accepted clicks to pick the ad type; it runs 1, 2, 3 and is reset to 0 on the third.
     */
    int clickCounter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(R.drawable.gradient_statusbar);
        binding = ActivityPromoCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        firestoreDataManager = new FirestoreDataManager();
        winDialog = new WinDialog(PromoCode.this);
        sweetDialog = new SweetDialog(PromoCode.this);

        loadCoins();

        adsManager = AdsManager.getInstance(this);
        adsManager.showBannerAd(this, findViewById(R.id.bannerAd));

        binding.btnApplyPromo.setOnClickListener(v -> {
            // Trimmed and upper-cased with Locale.ROOT so " save10 " looks up the document SAVE10
            // whatever the device language; stored code IDs must therefore be upper-case to match.
            promoCode = binding.etPromoCode.getText().toString().trim().toUpperCase(Locale.ROOT);
            // Empty input returns before clickCounter changes, so it never counts toward the ad
            // cycle.
            if (promoCode.isEmpty()) {
                sweetDialog.showDialog("Enter a promo code", SweetAlertDialog.ERROR_TYPE);
                binding.etPromoCode.setText("");
                return;
            }

            int coins = 100;
            // Clicks 1 and 2 show an interstitial; click 3 shows a rewarded ad and resets the
            // counter, so the pattern repeats every three non-empty clicks.
            clickCounter++;
            if (clickCounter < 3) {
                adsManager.showInterstitialAd(this, () -> applyPromoCode(promoCode, coins));
            } else {
                adsManager.showRewardedAd(this, () -> applyPromoCode(promoCode, coins));
                clickCounter = 0;
            }
        });
    }

    private void applyPromoCode(String code, int coins) {
        // Firestore reads a slash in a document ID as a path separator, so such input is turned
        // away before it reaches document().
        if (code.contains("/")) { // no code's name holds a slash
            sweetDialog.showDialog("Invalid PromoCode, Please enter valid PromoCode", SweetAlertDialog.ERROR_TYPE);
            binding.etPromoCode.setText("");
            return;
        }
        sweetDialog.showDialog("Applying promo code...", SweetAlertDialog.PROGRESS_TYPE);

        DocumentReference promoRef = firestoreDataManager.db.collection("promoCodes").document(code);
        DocumentReference userRef = firestoreDataManager.db.collection("users").document(firestoreDataManager.getCurrentUserId());

        promoRef.get().addOnSuccessListener(promoSnap -> {
            // The progress dialog is closed first so each following message dialog replaces it.
            sweetDialog.dismissDialog();
            if (!promoSnap.exists()) {
                sweetDialog.showDialog("Invalid PromoCode, Please enter valid PromoCode", SweetAlertDialog.ERROR_TYPE);
                binding.etPromoCode.setText("");
                return;
            }
            Boolean active = promoSnap.getBoolean("active");
            Timestamp createdAt = promoSnap.getTimestamp("createdAt");
            Long validDays = promoSnap.getLong("validDays");

            boolean valid = false;
            // A code counts only when active is true and both createdAt and validDays are present;
            // any missing field leaves valid false.
            if (active != null && active && createdAt != null && validDays != null) {
                Date now = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(createdAt.toDate());
                // The cutoff is createdAt plus validDays calendar days at the same time of day:
                // created at noon on day 0 with validDays 7, the code works up to and including
                // noon on day 7, since only a later moment passes after(). validDays 0 expires it
                // at creation.
                cal.add(Calendar.DAY_OF_YEAR, validDays.intValue());
                valid = !now.after(cal.getTime());
            }

            if (!valid) {
                sweetDialog.showDialog("Promo code is invalid or expired", SweetAlertDialog.ERROR_TYPE);
                binding.etPromoCode.setText("");
                return;
            }

            userRef.get().addOnSuccessListener(userSnap -> {
                if (!userSnap.exists()) {
                    sweetDialog.showDialog("User data not found", SweetAlertDialog.ERROR_TYPE);
                    return;
                }
                // claimedPromos is read as a list of code strings; a missing field becomes an
                // empty list so a first claim works.
                List<String> claimed = (List<String>) userSnap.get("claimedPromos");
                if (claimed == null) claimed = new ArrayList<>();

                if (claimed.contains(code)) {
                    sweetDialog.showDialog("You already used this promo code", SweetAlertDialog.WARNING_TYPE);
                    binding.etPromoCode.setText("");
                    return;
                }

                // The whole extended list is written back, so the user's claimed codes grow by one
                // per successful redeem.
                claimed.add(code);
                Map<String, Object> updateData = new HashMap<>();
                updateData.put("coins", coins);
                updateData.put("claimedPromos", claimed);

                firestoreDataManager.updateCollectionData(this, "users", updateData, new FirestoreDataManager.FirestoreOperationCallback() {
                    @Override
                    public void onSuccess(String successMessage) {
                        sweetDialog.dismissDialog();
                        // History is written only after the user update succeeds, so a failed
                        // update leaves no history entry.
                        addCoinsHistory(code, coins);
                        winDialog.showDialog(coins, "PromoCode Applied", v -> winDialog.dismissDialog());
                        binding.etPromoCode.setText("");
                        loadCoins();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        sweetDialog.dismissDialog();
                        sweetDialog.showDialog("Failed to apply promo code", SweetAlertDialog.ERROR_TYPE);
                        binding.etPromoCode.setText("");
                    }
                });
            });

        }).addOnFailureListener(e -> {
            sweetDialog.dismissDialog();
            sweetDialog.showDialog("Error fetching promo code", SweetAlertDialog.ERROR_TYPE);
            binding.etPromoCode.setText("");
        });
    }

    /**
     * Shows a progress dialog, fetches the user document through FirestoreDataManager and puts its
     * coins value in the coins view; a failed task, null result or missing document shows an error
     * instead.
     */
    private void loadCoins() {
        sweetDialog.showDialog("Loading data...", SweetAlertDialog.PROGRESS_TYPE);
        firestoreDataManager.fetchCollectionData("users", task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                sweetDialog.dismissDialog();
                UserModel user = task.getResult().toObject(UserModel.class);
                binding.coins.setText(user.getCoins() + "");
            } else {
                sweetDialog.dismissDialog();
                sweetDialog.showDialog("Error Loading Data!", SweetAlertDialog.ERROR_TYPE);
            }
        });
    }

    private void addCoinsHistory(String code, int coins) {
        // Dates use the pattern dd-MM-yy with a fixed English locale, independent of device
        // settings.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH);
        String currentDate = dateFormat.format(Calendar.getInstance().getTime());

        CoinsHistoryModel coinsHistoryModel = new CoinsHistoryModel(coins, code, currentDate);
        // Each call adds one auto-ID document under this user's History subcollection holding the
        // amount, code and date.
        firestoreDataManager.db.collection("Coins History")
                .document(firestoreDataManager.getCurrentUserId())
                .collection("History")
                .add(coinsHistoryModel);
    }
}
