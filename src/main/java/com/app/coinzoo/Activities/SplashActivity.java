/*
 * Shows a splash screen that slides a logo down and a title up, then fills a progress bar from 10
 * to 100 percent and opens LoginActivity. During onCreate it also starts ad preloading. If the
 * launching intent carries a URI with a "ref" query parameter, it saves that value for later use.
 * The progress run starts 2500 ms after onCreate, on a worker thread that posts each update back
 * to the UI thread, and the hand-off to the login screen is queued on the UI thread right after
 * the 100 percent update.
 */
package com.app.coinzoo.Activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.coinzoo.GoogleAdsManager.AdsManager;
import com.app.coinzoo.R;

public class SplashActivity extends AppCompatActivity {

    private ImageView imageView9;
    private TextView coinZoo;
    
    private ProgressBar integratedProgressBar;
    private TextView progressPercentage;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent status bar together with the gradient window background lets the gradient
        // show behind the status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        getWindow().setBackgroundDrawableResource(R.drawable.gradient_statusbar);


        setContentView(R.layout.activity_splash);
        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        AdsManager.getInstance(this).preloadAds();


        // Reads only the intent that launched this activity, so a referral link is captured only
        // when it starts the splash.
        handleInstallReferral();

        imageView9 = findViewById(R.id.imageView9);
        coinZoo = findViewById(R.id.coinZooText);

        integratedProgressBar = findViewById(R.id.integratedProgressBar);
        progressPercentage = findViewById(R.id.progressPercentage);

        // Started once laid out, when the views have their heights
        imageView9.post(() -> {
            // Image View Animation
            ObjectAnimator imageAnimator = ObjectAnimator.ofFloat(imageView9, "translationY", -imageView9.getHeight(), 0);
            // The image starts one full view height above its resting place (translationY of minus
            // the height) and settles at 0 over 2 s.
            imageAnimator.setDuration(2000);
            imageAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            imageAnimator.start();

            // Text Animation
            ObjectAnimator textAnimator = ObjectAnimator.ofFloat(coinZoo, "translationY", coinZoo.getHeight(), 0);
            textAnimator.setDuration(2000);
            textAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // With the 500 ms delay the text finishes at 2.5 s, the same moment the progress run
            // below is scheduled to start.
            textAnimator.setStartDelay(500);
            textAnimator.start();
        });

        // A Handler built with no Looper binds to the current thread's looper, which is the main
        // thread inside onCreate.
        new Handler().postDelayed(() -> {
            simulateProgress();
        }, 2500);
    }

    /**
     * Runs 91 steps, 10 through 100, each after a 20 ms sleep, so the bar fills in roughly 1.8 s
     * and jumps straight to 10 on the first update.
     */
    private void simulateProgress() {
        new Thread(() -> {
            for (int progress = 10; progress <= 100; progress++) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop carries on to the next step.
                    e.printStackTrace();
                }
                // A final copy is needed because the lambda cannot capture the changing loop
                // variable.
                final int currentProgress = progress;
                runOnUiThread(() -> {
                    integratedProgressBar.setProgress(currentProgress);
                    progressPercentage.setText(currentProgress + "%");
                });
                // Both posts go to the same UI queue, so the 100% text is set before navigation
                // runs.
                if (currentProgress == 100) {
                    runOnUiThread(() -> {
                        if (isFinishing()) return; // the user left the splash
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        // finish() removes the splash, so Back from the login screen does not
                        // return here.
                        finish();
                    });
                }
            }
        }).start();
    }


    /**
     * Stores the referral only when the intent has a data URI and its "ref" parameter is
     * non-empty; for example, a URI ending in "?ref=ABC" saves "ABC" under
     * "pending_referral_code". apply() writes to disk asynchronously.
     */
    private void handleInstallReferral() {
        Intent intent = getIntent();
        Uri data = intent.getData();

        if (data != null) {
            String referrer = data.getQueryParameter("ref");
            if (!TextUtils.isEmpty(referrer)) {
                getSharedPreferences("MyAppPrefs", MODE_PRIVATE)
                        .edit()
                        .putString("pending_referral_code", referrer)
                        .apply();

                Log.d("Referral", "Captured ref from link: " + referrer);
            }
        }
    }


}
