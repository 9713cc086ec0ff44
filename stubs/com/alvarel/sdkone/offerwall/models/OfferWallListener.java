package com.alvarel.sdkone.offerwall.models;

import androidx.annotation.NonNull;

/** Stand-in for the Alvarel offerwall SDK's OfferWallListener. */
public interface OfferWallListener {
    void onOfferWallShowed();

    void onOfferWallClosed();

    void onRewardClaimed(@NonNull Reward reward);

    void onFailed(@NonNull String error);
}
