/*
 * Hosts the app's main screen: a bottom navigation bar swaps four fragments into one container, a
 * center animation button opens the leaderboard, and Back asks before closing the app. On creation
 * it also schedules a daily alarm broadcast, runs the one-account-per-device check, asks for
 * notification permission, starts an update check and loads the user's profile picture into the
 * profile tab icon. InAppUpdateManager is created in onCreate and then used by onResume, onDestroy
 * and onActivityResult, which pass lifecycle events to it. A referral code and coin count in the
 * launching intent bring up a one-time dialog followed by an interstitial ad.
 */
package com.app.coinzoo.Activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.app.coinzoo.Dialogs.AccessDeniedDialog;
import com.app.coinzoo.Firebase.FirestoreDataManager;
import com.app.coinzoo.Fragments.HomeFragment;
import com.app.coinzoo.Fragments.PaymentHistoryFragment;
import com.app.coinzoo.Fragments.ProfileFragment;
import com.app.coinzoo.Fragments.WalletFragment;
import com.app.coinzoo.GoogleAdsManager.AdsManager;
import com.app.coinzoo.Models.UserModel;
import com.app.coinzoo.Others.AlarmReceiver;
import com.app.coinzoo.Others.InAppUpdateManager;
import com.app.coinzoo.Others.NotificationService;
import com.app.coinzoo.R;
import com.app.coinzoo.Validations.DeviceValidator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity {
    BottomNavigationView bottomNavigation;
    LottieAnimationView fabRefer;
    /**
     * Obtained through getInstance and used later when the referral dialog's OK button requests an
     * interstitial.
     */
    AdsManager adsManager;
    /**
     * Assigned in onCreate; onResume, onDestroy and onActivityResult all dereference it
     * afterwards.
     */
    private InAppUpdateManager inAppUpdateManager;
    private FirestoreDataManager firestoreDataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is made transparent so the home_back window background shows behind it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(R.drawable.home_back);

        setContentView(R.layout.activity_main);

        // Runs on every creation without stacking alarms; scheduleDailyNotification explains why.
        scheduleDailyNotification();

        // Validate one account per device
        DeviceValidator.validateOneAccountPerDevice(this, new DeviceValidator.DeviceValidationCallback() {
            // Setup below continues without waiting for this result, so passing needs no action;
            // only a block reacts, by showing the access-denied dialog over this screen.
            @Override
            public void onValidationPassed() {
                // Device is allowed, proceed with app
            }

            @Override
            public void onBlocked(String message) {
                AccessDeniedDialog.show(MainActivity.this, "main");
            }
        });

        adsManager = AdsManager.getInstance(this);

        // Initialize Firestore manager
        firestoreDataManager = new FirestoreDataManager();

        NotificationService notificationService = new NotificationService(this);
        notificationService.checkNotificationPermission(this);

        bottomNavigation = findViewById(R.id.bottom_nav);
        bottomNavigation.setItemIconTintList(null); // <-- Disable tint so original colors show

        fabRefer = findViewById(R.id.center_fab);

        setProfileInNav(bottomNavigation);

        // Initialize In-App Update Manager
        inAppUpdateManager = new InAppUpdateManager(this);

        // Check for app updates
        inAppUpdateManager.checkForAppUpdate();

        // Load default fragment
        loadFragment(new HomeFragment());

        // Bottom navigation click listener
        bottomNavigation.setOnItemSelectedListener(item -> {
            // Stays null for any item id not listed, in which case nothing loads or animates, yet
            // the listener still returns true so the bar shows that item as selected.
            Fragment fragment = null;

            int id = item.getItemId();
            if (id == R.id.nav_home) {
                fragment = new HomeFragment();
            } else if (id == R.id.nav_wallet) {
                fragment = new WalletFragment();
            } else if (id == R.id.nav_history) {
                fragment = new PaymentHistoryFragment();
            } else if (id == R.id.nav_profile) {
                fragment = new ProfileFragment();
            }

            if (fragment != null) {
                loadFragment(fragment);
                animateIcon(item.getIcon(), id);
            }
            return true;
        });

        // Center refer FAB
        fabRefer.setOnClickListener(v ->
                startActivity(new Intent(MainActivity.this, LeaderboardActivity.class))
        );

        // Show referral popup if referral extras were passed in
        Intent intent = getIntent();
        // A missing referCoins extra defaults to 0, and the code itself is checked for null and
        // empty, so only a real code opens the dialog.
        if (intent != null && intent.hasExtra("referralCode")) {
            String code = intent.getStringExtra("referralCode");
            int coinsGiven = intent.getIntExtra("referCoins", 0);

            if (code != null && !code.isEmpty()) {
                showReferralDialog(code, coinsGiven);
            }
        }
    }


    /**
     * Pops the tapped item: its view is scaled to 1.2x over 150 ms, then the end action scales it
     * back to 1x over another 150 ms, 300 ms in all. The view is looked up by the menu item id; if
     * the icon or the view is missing, nothing animates.
     */
    private void animateIcon(Drawable icon, int itemId) {
        if (icon != null) {
            View view = findViewById(itemId);

            if (view != null) {
                view.animate()
                        .scaleX(1.2f).scaleY(1.2f).setDuration(150)
                        .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(150))
                        .start();
            }
        }
    }

    /**
     * Fetches the user document through FirestoreDataManager and, when it exists, loads its
     * profile image with Glide as a circle-cropped bitmap; a failed task, a null result or a
     * missing document shows an error toast instead.
     */
    private void setProfileInNav(BottomNavigationView bottomNavigation) {
        firestoreDataManager.fetchCollectionData("users", task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().exists()) {
                UserModel user = task.getResult().toObject(UserModel.class);
                Glide.with(this)
                        .asBitmap()
                        .load(user.getProfile())
                        .circleCrop()
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Wrapping with getResources lets the drawable use the screen
                                // density when drawn as the menu icon.
                                Drawable drawable = new BitmapDrawable(getResources(), resource);

                                MenuItem profileItem = bottomNavigation.getMenu().findItem(R.id.nav_profile);

                                // create a helper ImageView to fade out old icon
                                ImageView fakeIcon = new ImageView(MainActivity.this);
                                fakeIcon.setImageDrawable(profileItem.getIcon());
                                // The new drawable is set on the profile menu item inside the end
                                // action of a 200 ms alpha fade on the helper ImageView, so the
                                // icon changes only once that fade has finished.
                                fakeIcon.animate()
                                        .alpha(0f)
                                        .setDuration(200)
                                        .withEndAction(() -> {
                                            // swap the real icon
                                            profileItem.setIcon(drawable);

                                            // fade in new icon using same approach
                                            fakeIcon.setAlpha(1f);
                                            fakeIcon.animate().alpha(0f).setDuration(200).start(); // cleanup fade
                                        })
                                        .start();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            } else {
                Toast.makeText(this, "Error Loading Data!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Super is not called, so Back always opens the exit dialog; the dialog is not cancelable, so
     * only its two buttons close it.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customView = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        builder.setView(customView);

        AlertDialog dialog = builder.create();
        // A transparent window background lets the exit_dialog layout supply its own shape and
        // colors.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        View yesBtn = customView.findViewById(R.id.yes);
        View noBtn = customView.findViewById(R.id.no);

        yesBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // finishAffinity closes this activity together with the activities below it in the
            // task that share its affinity.
            finishAffinity();
        });

        noBtn.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Shows the reward message with the coin count taken from the intent; pressing OK dismisses it
     * and then requests an interstitial ad whose close callback does nothing.
     */
    private void showReferralDialog(String referralCode, int coins) {
        if (referralCode != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
            builder.setMessage("You have received " + coins + " coins for using a friend referral code!");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    adsManager.showInterstitialAd(MainActivity.this, () -> {
                        // Do nothing specific after interstitial closes
                    });
                }
            });
            builder.show();
        }
    }


    /**
     * Each call replaces whatever is in fragment_container, sliding the new fragment in from the
     * left while the old one fades out; nothing is added to the back stack, so Back never steps
     * through earlier tabs.
     */
    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        android.R.anim.slide_in_left,   // enter
                        android.R.anim.fade_out         // exit
                )
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resume in-app update if it was interrupted
        inAppUpdateManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super, so the manager's listener is released on every destruction,
        // including a recreation for a configuration change.
        inAppUpdateManager.unregisterInstallStateListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is forwarded, so the manager sees request codes from any activity started
        // for a result here.
        super.onActivityResult(requestCode, resultCode, data);

        // Handle in-app update result
        inAppUpdateManager.onActivityResult(requestCode, resultCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the notification request is handled; an empty grantResults, as when the request is
        // interrupted, counts as denied.
        if (requestCode == NotificationService.REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Notification permission granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Notification permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }


    // Schedules a daily notification at midnight

    private void scheduleDailyNotification() {
        Intent intent = new Intent(this, AlarmReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT gives back the same PendingIntent on every call,
        // and AlarmManager replaces an existing alarm for the same PendingIntent, so repeated
        // launches keep one alarm; newer Android releases require a mutability flag, hence
        // FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        // Example: run at 14:30, the calendar becomes 00:00:00 today, which is earlier than now,
        // so one day is added and the first alarm falls on the coming midnight. Milliseconds keep
        // their current value.
        calendar.set(Calendar.HOUR_OF_DAY, 0);  // 00:00 AM
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // If time already passed, schedule for next day
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1);
        }

        // Inexact repeating lets the system batch delivery, so the broadcast arrives around
        // midnight rather than exactly at it; RTC_WAKEUP wakes the device for it.
        alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                pendingIntent
        );
    }
}
