/*
 * Lets the user watch a rewarded ad in return for a random number of coins. On open it shows a
 * banner and loads the "users" document to display the current balance. When the ad reports
 * completion, updateCoins draws an amount and dates a history entry. It then hands both writes
 * together to FirestoreDataManager.updateMultipleCollectionsData, which calls back with success or
 * failure. On success the balance is loaded again so the display reflects the write.
 */
package com.app.coinzoo.Activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.coinzoo.Dialogs.SweetDialog;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.GoogleAdsManager.AdsManager;
import com.app.coinzoo.Models.CoinsHistoryModel;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.R;
import com.app.coinzoo.databinding.ActivityWatchVideoBinding;
import com.google.firebase.firestore.DocumentSnapshot;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class WatchVideoActivity extends AppCompatActivity {
    ActivityWatchVideoBinding binding;
    private FirestoreDataManager firestoreDataManager;
    SweetDialog sweetDialog;
    private AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(R.drawable.gradient_statusbar);

        binding = ActivityWatchVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        firestoreDataManager = new FirestoreDataManager();
        sweetDialog = new SweetDialog(this);

        adsManager = AdsManager.getInstance(this);

        // Show banner
        FrameLayout bannerContainer = findViewById(R.id.bannerAd);
        // Places the banner into the bannerAd container of this layout.
        adsManager.showBannerAd(this, bannerContainer);


        // Shows the current balance before any reward is earned.
        loadData();

        binding.watchVideo.setOnClickListener(view ->
                adsManager.showRewardedAd(this, new AdsManager.AdRewardCallback() {
                    @Override
                    public void onAdComplete() {
                        // Coins are credited only from the ad's completion callback, not from the
                        // button tap itself.
                        updateCoins();
                    }
                }));

        binding.backBtn.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @SuppressLint("SimpleDateFormat")
    public void updateCoins() {
        Random random = new Random();
        // nextInt(25) returns 0 to 24 inclusive, so a reward can be zero coins.
        int coins = random.nextInt(25);
        Map<String, Object> userData = new HashMap<>();
        // The drawn amount goes under "coins"; this map is later keyed by the collection name
        // "users" in the updates map.
        userData.put("coins", coins);
        // Formats today as two-digit day, month and year joined by hyphens, with an English locale
        // so the digits do not vary by device language.
        String date = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH).format(Calendar.getInstance().getTime());

        CoinsHistoryModel model = new CoinsHistoryModel(coins, "Watched Video", date);

        Map<String, Object> updates = new HashMap<>();
        updates.put("users", userData);
        // The key is a path built from the current user's id that ends in "/History/", and the
        // history model is its value.
        updates.put("Coins History/" + firestoreDataManager.getCurrentUserId() + "/History/", model);

        firestoreDataManager.updateMultipleCollectionsData(this, updates, new FirestoreDataManager.FirestoreOperationCallback() {
            @Override
            public void onSuccess(String result) {
                Toast.makeText(WatchVideoActivity.this, "All updates successful", Toast.LENGTH_SHORT).show();
                sweetDialog.showDialog(coins + " coins Added successfully", SweetAlertDialog.SUCCESS_TYPE);
                // Reloads the user document so the label shows the balance after the write.
                loadData();

            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(WatchVideoActivity.this, "Error updating data", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadData() {
        // The callback receives a task for the "users" document; a failed task, a null result or a
        // missing document all fall through to the error toast.
        firestoreDataManager.fetchCollectionData("users", task -> {
            if (task.isSuccessful()) {
                DocumentSnapshot document = task.getResult();
                if (document != null && document.exists()) {
                    UserModel user = document.toObject(UserModel.class);
                    // Concatenating with an empty string turns the numeric balance into text for
                    // setText.
                    binding.coins.setText(""+user.getCoins());
                    return;
                }
            }
            Toast.makeText(this, "Error Loading Data!", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onBackPressed() {
        // Delegates to the default back handling, which closes this screen.
        super.onBackPressed();
    }
}
