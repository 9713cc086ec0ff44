/*
 * Keeps one app-wide AdsManager, created on the first getInstance, holding at most one loaded
 * interstitial and one loaded rewarded ad. Each show call takes the held ad, clears the field and
 * loads a replacement once the ad is dismissed, so no ad object is shown twice. A rewarded request
 * that finds no ad is parked in pendingRewarded and replayed by the load callback. Banner and
 * native ads are built fresh on each call and replace the contents of the given container.
 */
package com.app.coinzoo.GoogleAdsManager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.coinzoo.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Google Mobile Ads for the whole app: keeps one interstitial and one rewarded ad loaded, shows
 * them on request and loads the next one after each use; banners and native ads fill containers.
 */
public class AdsManager {
    private static final String TAG = "AdsManager";
    // Google's sample ad units; the app's own units go here.
    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";
    private static final String NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";

    private static AdsManager instance;
    /**
     * Stores the application context so the singleton keeps no activity alive; activities are
     * passed per call where the SDK needs one.
     */
    private final Context context;
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;
    // A rewarded ad asked for before one was loaded; it is shown as soon as it loads.
    private Runnable pendingRewarded;

    public interface AdCloseCallback {
        void onAdClosed();
    }

    public interface AdRewardCallback {
        void onAdComplete();
    }

    private AdsManager(Context context) {
        this.context = context.getApplicationContext();
        MobileAds.initialize(this.context, status -> Log.d(TAG, "Mobile Ads initialised"));
    }

    /**
     * Synchronized so two threads can't create two instances; the context passed after the first
     * call is ignored.
     */
    public static synchronized AdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsManager(context);
        }
        return instance;
    }

    /**
     * An optional warm-up, since each show method also starts a load when nothing is held.
     */
    public void preloadAds() {
        loadInterstitialAd();
        loadRewardedAd();
    }

    private void loadInterstitialAd() {
        InterstitialAd.load(context, INTERSTITIAL_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // A failed load only logs, so interstitialAd stays null and the next
                // showInterstitialAd starts a new load.
                Log.e(TAG, "Interstitial failed to load: " + error.getMessage());
            }
        });
    }

    private void loadRewardedAd() {
        RewardedAd.load(context, REWARDED_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
                if (pendingRewarded != null) {
                    // The runnable is cleared before it runs because it calls showRewardedAd
                    // again, which now finds rewardedAd set and uses it.
                    Runnable show = pendingRewarded;
                    pendingRewarded = null;
                    show.run();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // A failed load drops the parked request, so its callback never runs.
                pendingRewarded = null;
                Log.e(TAG, "Rewarded ad failed to load: " + error.getMessage());
            }
        });
    }

    /** Shows the loaded interstitial; the callback runs once it is closed, or at once when none is ready. */
    public void showInterstitialAd(Activity activity, AdCloseCallback callback) {
        // With nothing loaded the caller is not kept waiting: a load starts and the callback runs
        // at once.
        if (interstitialAd == null) {
            loadInterstitialAd();
            callback.onAdClosed();
            return;
        }
        InterstitialAd ad = interstitialAd;
        // Clearing the field before showing means a second call while this ad is up takes the
        // no-ad path.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The replacement starts loading before the caller's code continues.
                loadInterstitialAd();
                callback.onAdClosed();
            }
        });
        ad.show(activity);
    }

    /** Shows a rewarded ad (loading one first if needed); the callback runs after it closes, only if the reward was earned. */
    public void showRewardedAd(Activity activity, AdRewardCallback callback) {
        if (rewardedAd == null) {
            // Only one request is parked; a second call before the ad loads replaces the first,
            // whose callback then never runs.
            pendingRewarded = () -> showRewardedAd(activity, callback);
            loadRewardedAd();
            return;
        }
        RewardedAd ad = rewardedAd;
        rewardedAd = null;
        // A one-element array, so the reward lambda can change a value that the dismiss callback
        // reads.
        boolean[] earned = {false};
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadRewardedAd();
                // The caller hears of the reward only after the ad is dismissed, and not at all if
                // the user closed it before earning.
                if (earned[0]) {
                    callback.onAdComplete();
                }
            }
        });
        ad.show(activity, rewardItem -> earned[0] = true);
    }

    public void showBannerAd(Activity activity, ViewGroup container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_ID);
        // Clearing first makes repeated calls replace the old banner instead of stacking banners.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadNativeAd(Activity activity, ViewGroup container) {
        AdLoader adLoader = new AdLoader.Builder(activity, NATIVE_ID)
                .forNativeAd(nativeAd -> {
                    // Inflated with attachToRoot false so it is added to the container only after
                    // it is filled.
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                            .inflate(R.layout.native_ad_layout, container, false);
                    TextView headline = adView.findViewById(R.id.ad_headline);
                    headline.setText(nativeAd.getHeadline());
                    adView.setHeadlineView(headline);
                    // setNativeAd comes after the headline view is registered, so the SDK tracks
                    // that view.
                    adView.setNativeAd(nativeAd);
                    container.removeAllViews();
                    container.addView(adView);
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
