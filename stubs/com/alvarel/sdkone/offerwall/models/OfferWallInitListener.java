package com.alvarel.sdkone.offerwall.models;

import com.alvarel.sdkone.offerwall.models.errors.InitError;

/** Stand-in for the Alvarel offerwall SDK's OfferWallInitListener. */
public interface OfferWallInitListener {
    void onInitSuccess();

    void onInitFailed(InitError error);
}
