package com.alvarel.sdkone.offerwall;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alvarel.sdkone.offerwall.models.OfferWallInitListener;
import com.alvarel.sdkone.offerwall.models.OfferWallListener;

/**
 * Stand-in for the Alvarel offerwall SDK's OfferWall (an ad service): init succeeds and launch
 * reports that the wall showed. Rewards come from the offerwall's server, which is not here: the
 * listener of the last launch stays in {@code listener} for whoever plays the server's part.
 */
public class OfferWall {
    private static OfferWallConfig config;
    private static OfferWallListener listener;

    public static void init(OfferWallConfig offerWallConfig, OfferWallInitListener initListener) {
        config = offerWallConfig;
        new Handler(Looper.getMainLooper()).post(initListener::onInitSuccess);
    }

    public static void launch(Activity activity, OfferWallListener offerWallListener) {
        listener = offerWallListener;
        new Handler(Looper.getMainLooper()).post(offerWallListener::onOfferWallShowed);
    }
}
