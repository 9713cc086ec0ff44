package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' NativeAd. */
public abstract class NativeAd {
    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
