/*
 * Lists earning offers in a two-column grid and credits coins to the signed-in Firebase user when
 * one is completed. The list starts with a fixed offerwall card and then gets one card per
 * document in the Firestore offers collection. Taps reach onRewardUser from the adapter; after an
 * interstitial ad, the offerwall card records installed packages and opens the offerwall, while
 * other cards read a package id from their install link and open a claim dialog. Both paths credit
 * coins in a transaction that writes users/{uid}/completedOffers/{package} together with the coin
 * increment, then add a coin-history entry and reload the balance.
 */
package com.app.coinzoo.Activities;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.coinzoo.Adapters.OfferAdapter;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.GoogleAdsManager.AdsManager;
import com.app.coinzoo.Models.CoinsHistoryModel;
import com.app.coinzoo.Models.OfferModel;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.Others.OfferStatusPrefs;
import com.app.coinzoo.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.alvarel.sdkone.offerwall.OfferWall;
import com.alvarel.sdkone.offerwall.OfferWallConfig;
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener;
import com.alvarel.sdkone.offerwall.models.OfferWallListener;
import com.alvarel.sdkone.offerwall.models.Reward;
import com.alvarel.sdkone.offerwall.models.errors.InitError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OfferActivity extends AppCompatActivity implements OfferAdapter.OfferRewardListener {
    /**
     * Handed to OfferAdapter; index 0 is the offerwall card, and Firestore offers are appended
     * after it when the query returns.
     */
    private final List<OfferModel> offerList = new ArrayList<>();
    private RecyclerView recyclerView;
    private OfferAdapter offerAdapter;
    private FirebaseFirestore firestore;
    /**
     * Set only once a signed-in user is confirmed; the Firestore reward paths and the offerwall
     * unique id both use it.
     */
    private String userId;
    private TextView coins;
    private FirestoreDataManager firestoreDataManager;
    /**
     * Package names installed just before the offerwall opens; it stays null until the offerwall
     * card is tapped, and a null or empty baseline makes every offerwall reward be refused.
     */
    private List<String> installedBeforeOfferwall = null;
    AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(R.drawable.gradient_statusbar);

        setContentView(R.layout.activity_offer);

        firestoreDataManager = new FirestoreDataManager();

        // ✅ initialize + show banner
        adsManager = AdsManager.getInstance(this);
        FrameLayout bannerContainer = findViewById(R.id.bannerAd);
        adsManager.showBannerAd(this, bannerContainer);

        recyclerView = findViewById(R.id.recyclerOffers);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        firestore = FirebaseFirestore.getInstance();

        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Returns before userId and the adapter are set; the banner requested above is already
        // loading by then, and onResume relies on offerAdapter being null in this case.
        if (auth.getCurrentUser() == null) {
            Toast.makeText(this, "Please sign in first", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        userId = auth.getCurrentUser().getUid();

        offerAdapter = new OfferAdapter(this, offerList, this);
        recyclerView.setAdapter(offerAdapter);

        coins = findViewById(R.id.coins);
        loadData();

        // Load offers & init Offerwall
        loadManualOffers(); // adds the Alvarel card
        // Must come after userId is assigned, since the SDK config takes userId as its unique id.
        initializeOfferwall();
        // These offers arrive asynchronously and are appended after the card added by
        // loadManualOffers, which keeps the offerwall card first.
        loadFirestoreOffers();


        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }


    /**
     * Reads the user document and writes its coins field into the balance TextView; it is called
     * again after each successful reward to show the new total.
     */
    private void loadData() {
        firestoreDataManager.fetchCollectionData("users", task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                UserModel user = task.getResult().toObject(UserModel.class);
                coins.setText(user.getCoins() + "");
            } else {
                Toast.makeText(this, "error loading data.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ===================================================================
    // OFFERS LOAD
    // ===================================================================

    private void loadManualOffers() {
        // Only the isManual flag marks this card as the offerwall; onRewardUser uses it to open
        // the offerwall instead of a claim dialog, and the zero reward here is never paid because
        // offerwall amounts come from the SDK's Reward.
        offerList.add(new OfferModel(
                "Alvarel Offerwall",                       // name
                "Complete tasks in the offerwall to earn rewards.", // description
                "https://images.example/alvarel_logo.webp", // image
                "",                                         // playstore link (empty for manual)
                true,                                       // isManual
                0                                           // rewardCoins
        ));
    }

    /**
     * Using the Firebase uid as the unique id ties offerwall rewards to this account; success and
     * failure of init are only logged.
     */
    private void initializeOfferwall() {
        String APP_ID = "YOUR_ALVAREL_APP_ID";

        OfferWallConfig config = new OfferWallConfig.Builder(this, APP_ID)
                .setUniqueId(userId) // Firebase uid of the current user
                .build();

        OfferWall.init(config, new OfferWallInitListener() {
            @Override
            public void onInitSuccess() {
                Log.d("PSOfferwall", "Offerwall init success");
            }

            @Override
            public void onInitFailed(InitError error) {
                Log.e("PSOfferwall", "Offerwall init failed: " + error);
            }
        });
    }


    /**
     * Passed to OfferWall.launch each time the offerwall card is used; only onRewardClaimed
     * changes any state.
     */
    private final OfferWallListener offerWallListener = new OfferWallListener() {
        @Override
        public void onOfferWallShowed() {
            Log.d("PSOfferwall", "Offer wall showed.");
        }

        @Override
        public void onOfferWallClosed() {
            Log.d("PSOfferwall", "Offer wall closed.");
        }

        @Override
        public void onRewardClaimed(@NonNull Reward reward) {
            int coinsEarned = (int) reward.getAmount();

            // ✅ Get latest installed packages
            List<String> now = getInstalledPackages();

            // ✅ Detect newly installed package (first one not in baseline)
            String newlyInstalled = firstNewPackage(installedBeforeOfferwall, now);

            if (newlyInstalled == null) {
                Toast.makeText(OfferActivity.this,
                        "We couldn't verify the install from Offerwall. Please install an app from the Offerwall to earn.",
                        Toast.LENGTH_LONG).show();
                return; // ❌ stop here, don't reward
            }

            // The completion record stored under this package name is what blocks a second payment
            // for the same app.
            checkOfferwallDuplicateAndReward(newlyInstalled, coinsEarned);

            // Mark your daily offer as done (since Offerwall counts as completing it)
            OfferStatusPrefs.setOfferCompletedToday(OfferActivity.this);
        }

        @Override
        public void onFailed(@NonNull String error) {
            Log.e("PSOfferwall", "onFailed: " + error);
            Toast.makeText(OfferActivity.this, "Offerwall error: " + error, Toast.LENGTH_SHORT).show();
        }
    };




    /**
     * Each document becomes a non-manual offer whose installLink is later parsed for a package id;
     * any field the document lacks comes back null.
     */
    private void loadFirestoreOffers() {
        firestore.collection("offers")
                .get()
                .addOnSuccessListener(querySnapshot -> {
                    for (QueryDocumentSnapshot doc : querySnapshot) {
                        String name = doc.getString("name");
                        String desc = doc.getString("description");
                        String imgUrl = doc.getString("imageUrl");
                        String playStoreLink = doc.getString("installLink");

                        Integer reward = null;
                        if (doc.contains("rewardCoins")) {
                            Long val = doc.getLong("rewardCoins");
                            if (val != null) {
                                reward = val.intValue();
                            }
                        }

                        // Example: no rewardCoins field, or a null value, gives 200; a stored 150
                        // gives 150.
                        int safeReward = (reward != null) ? reward : 200; // ✅ default fallback

                        offerList.add(new OfferModel(name, desc, imgUrl, playStoreLink, false, safeReward));
                    }


                    // The whole grid is refreshed once, after all documents have been appended.
                    offerAdapter.notifyDataSetChanged();
                })
                .addOnFailureListener(e -> {
                    Toast.makeText(this, "Failed to load offers: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    // ===================================================================
    // ADAPTER CALLBACKS
    // ===================================================================

    @Override
    public void onRewardUser(OfferModel offer) {
        // A null offer is ignored. All further work runs in the interstitial callback, so the
        // offerwall or the claim dialog appears only once the ad step has finished.
        if (offer == null) return;

        adsManager.showInterstitialAd(this, () -> {
            if (offer.isManual()) {
                // The baseline is captured right before the offerwall launches, so that apps
                // installed from it show up as new in onRewardClaimed; tapping the card again
                // replaces the baseline.
                installedBeforeOfferwall = getInstalledPackages();
                onManualOfferClicked(offer);
                return;
            }

            String playStoreUrl = offer.getPlayStoreUrl();
            if (playStoreUrl == null || playStoreUrl.isEmpty()) {
                Toast.makeText(this, "No Play Store link for this offer.", Toast.LENGTH_SHORT).show();
                return;
            }

            // The package id also serves as the completion document id, so it must be non-empty.
            String packageName = extractPackageFromLink(playStoreUrl);
            if (packageName == null || packageName.isEmpty()) {
                Toast.makeText(this, "Invalid Play Store link.", Toast.LENGTH_SHORT).show();
                return;
            }

            showClaimDialog(offer, packageName);
        });
    }



    @Override
    public void onManualOfferClicked(OfferModel offer) {
        // Opens the offerwall with the shared listener; onRewardUser calls it after storing the
        // baseline, and reaching it any other way would leave the previous or a null baseline in
        // place.
        OfferWall.launch(this, offerWallListener);
    }



    /**
     * A quick read of the completion record that gives a clear message when the package was
     * already rewarded; the transaction in rewardOfferwallCoinsAndSave repeats the check, since
     * another claim could land between this read and the write.
     */
    private void checkOfferwallDuplicateAndReward(String packageName, int rewardCoins) {
        firestore.collection("users").document(userId)
                .collection("completedOffers").document(packageName)
                .get()
                .addOnSuccessListener(doc -> {
                    if (doc.exists()) {
                        Toast.makeText(this, "You’ve already completed this task for " + packageName, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    rewardOfferwallCoinsAndSave(packageName, rewardCoins);
                })
                .addOnFailureListener(e -> {
                    Toast.makeText(this, "Error checking completion: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    private void rewardOfferwallCoinsAndSave(String packageName, int rewardCoins) {
        DocumentReference userRef = firestore.collection("users").document(userId);
        DocumentReference completedRef = userRef.collection("completedOffers").document(packageName);

        // Firestore transactions read before writing and are retried if a read document changes
        // before commit, so the existence check and both writes act as one step; throwing
        // ALREADY_EXISTS aborts it and sends that message to the failure toast.
        firestore.runTransaction(transaction -> {
                    if (transaction.get(completedRef).exists()) {
                        throw new FirebaseFirestoreException("You’ve already completed this task for " + packageName, FirebaseFirestoreException.Code.ALREADY_EXISTS);
                    }
                    Map<String, Object> completedData = new HashMap<>();
                    completedData.put("offerName", "Offerwall");
                    completedData.put("rewardCoins", rewardCoins);
                    completedData.put("packageName", packageName);
                    completedData.put("source", "offerwall");
                    // Milliseconds from the device clock, not a server timestamp.
                    completedData.put("claimedAt", System.currentTimeMillis());
                    transaction.set(completedRef, completedData);
                    // The coins go with the completion record: neither is stored without the other
                    transaction.update(userRef, "coins", FieldValue.increment(rewardCoins));
                    return null;
                })
                .addOnSuccessListener(aVoid -> {
                    // History and the balance refresh run only after the transaction commits; the
                    // history write is separate, so if it fails the coins stay credited and only a
                    // toast reports it.
                    updateHistoryForOfferwall(rewardCoins);
                    Toast.makeText(this, "🎉 Rewarded +" + rewardCoins + " coins!", Toast.LENGTH_SHORT).show();
                    loadData();
                })
                .addOnFailureListener(e -> Toast.makeText(this, "Failed to save completion: " + e.getMessage(), Toast.LENGTH_SHORT).show());
    }

    private void updateHistoryForOfferwall(int rewardCoins) {
        // The date is stored as day-month-two-digit-year text, formatted with an English locale so
        // the digits do not depend on the device language.
        String date = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        CoinsHistoryModel history = new CoinsHistoryModel(rewardCoins, "Offer: Offerwall Task", date);

        Map<String, Object> updates = new HashMap<>();
        // The key is built from FirestoreDataManager's current user id rather than the userId
        // field, and it is handed with the history object to updateMultipleCollectionsData.
        updates.put("Coins History/" + firestoreDataManager.getCurrentUserId() + "/History/", history);

        firestoreDataManager.updateMultipleCollectionsData(this, updates, new FirestoreDataManager.FirestoreOperationCallback() {
            @Override
            public void onSuccess(String message) {
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(OfferActivity.this, "Failed to update history: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ===================================================================
    // HELPERS
    // ===================================================================

    private List<String> getInstalledPackages() {
        // Flags 0 asks only for basic package info; any exception yields an empty list, which as a
        // baseline makes firstNewPackage return null.
        try {
            List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
            List<String> list = new ArrayList<>();
            for (PackageInfo p : packages) {
                list.add(p.packageName);
            }
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private String firstNewPackage(List<String> before, List<String> after) {
        // Returns the first package, in the order of after, that is absent from before; the
        // HashSet makes each lookup constant time.
        if (before == null || before.isEmpty()) return null; // ❌ no baseline, don't guess
        HashSet<String> beforeSet = new HashSet<>(before);
        for (String pkg : after) {
            if (!beforeSet.contains(pkg)) return pkg;
        }
        return null;
    }


    /**
     * The local coins TextView is the popup's label and shadows the balance field. The dialog is
     * shown only once the completion lookup returns: an existing record switches it to a
     * Close-only message, otherwise its button claims.
     */
    private void showClaimDialog(OfferModel offer, String packageName) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.claim_reward_popup, null);
        TextView title = popupView.findViewById(R.id.tvClaimTitle);
        TextView coins = popupView.findViewById(R.id.tvClaimCoins);
        Button btnClaim = popupView.findViewById(R.id.btnClaimReward);

        coins.setText("+" + offer.getRewardCoins() + " Coins");

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(popupView)
                .setCancelable(false)
                .create();

        // ✅ check if already claimed
        firestore.collection("users").document(firestoreDataManager.getCurrentUserId())
                .collection("completedOffers")
                .document(packageName)
                .get()
                .addOnSuccessListener(doc -> {
                    if (doc.exists()) {
                        // 🚫 Already claimed → show dialog with close button
                        title.setText("Already Claimed");
                        coins.setText("You have already claimed this task.");
                        btnClaim.setText("Close");
                        btnClaim.setOnClickListener(v2 -> dialog.dismiss());
                    } else {
                        // ✅ First time → Show claim button
                        title.setText("Claim Reward");
                        btnClaim.setText("Claim");
                        btnClaim.setOnClickListener(v2 -> rewardUserCoins(packageName, offer, dialog));
                    }
                    dialog.show();
                })
                .addOnFailureListener(e -> {
                    // ❌ If check fails, default to claim mode
                    title.setText("Claim Reward");
                    btnClaim.setText("Claim");
                    // Claim mode on a failed lookup is still guarded by the transaction in
                    // rewardUserCoins, which rejects a package already recorded.
                    btnClaim.setOnClickListener(v2 -> rewardUserCoins(packageName, offer, dialog));
                    dialog.show();
                });
    }


    /**
     * Uses the same transaction pattern as rewardOfferwallCoinsAndSave, but the recorded name and
     * amount come from the offer card and no source field is written.
     */
    private void rewardUserCoins(String packageName, OfferModel offer, AlertDialog dialog) {
        DocumentReference userRef = firestore.collection("users").document(userId);
        DocumentReference completedRef = userRef.collection("completedOffers").document(packageName);

        firestore.runTransaction(transaction -> {
                    transaction.get(userRef);
                    if (transaction.get(completedRef).exists()) {
                        throw new FirebaseFirestoreException("You have already claimed this task.", FirebaseFirestoreException.Code.ALREADY_EXISTS);
                    }

                    Map<String, Object> completedData = new HashMap<>();
                    completedData.put("offerName", offer.getName());
                    completedData.put("rewardCoins", offer.getRewardCoins());
                    completedData.put("packageName", packageName);
                    completedData.put("claimedAt", System.currentTimeMillis());
                    transaction.set(completedRef, completedData);
                    // The coins go with the completion record: neither is stored without the other
                    transaction.update(userRef, "coins", FieldValue.increment(offer.getRewardCoins()));

                    return null;
                })
                .addOnSuccessListener(aVoid -> {
                    // Marks the model completed locally; the dialog is dismissed right away while
                    // the history write continues in the background.
                    offer.setCompleted(true);
                    Toast.makeText(this, "Rewarded +" + offer.getRewardCoins() + " coins!", Toast.LENGTH_SHORT).show();
                    updateHistoryNUsersCoins(offer, dialog);
                    dialog.dismiss();
                })
                .addOnFailureListener(e -> Toast.makeText(this, "Failed to claim: " + e.getMessage(), Toast.LENGTH_SHORT).show());
    }

    private void updateHistoryNUsersCoins(OfferModel offer, AlertDialog dialog) {
        String date = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        CoinsHistoryModel history = new CoinsHistoryModel(offer.getRewardCoins(), "Offer: " + offer.getName(), date);

        Map<String, Object> updates = new HashMap<>();
        updates.put("Coins History/" + firestoreDataManager.getCurrentUserId() + "/History/", history);

        firestoreDataManager.updateMultipleCollectionsData(this, updates, new FirestoreDataManager.FirestoreOperationCallback() {
            @Override
            public void onSuccess(String message) {
                // The balance is reloaded here; the dialog was already dismissed by
                // rewardUserCoins.
                loadData(); // refresh coins
                dialog.dismiss();
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(OfferActivity.this, "Failed to update history" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Example: a link ending in details?id=com.example.game&hl=en yields com.example.game from the
     * query parameter. If parsing throws or finds no id, the fallback takes everything after the
     * first id= and trims it, so trailing parameters stay attached; a link with no id= gives null.
     */
    private String extractPackageFromLink(String link) {
        try {
            Uri uri = Uri.parse(link);
            String id = uri.getQueryParameter("id");
            if (id != null && !id.isEmpty()) {
                return id;
            }
        } catch (Exception ignored) {
        }

        if (link != null && link.contains("id=")) {
            return link.substring(link.indexOf("id=") + 3).trim();
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // offerAdapter stays null when onCreate returned early for a signed-out user.
        if (offerAdapter != null) {
            offerAdapter.refreshInstalledApps();
        }
    }
}
