package com.alvarel.sdkone.offerwall;

import android.content.Context;

/** Stand-in for the Alvarel offerwall SDK's OfferWallConfig: app id and the user's unique id. */
public class OfferWallConfig {
    final String appId;
    final String uniqueId;

    private OfferWallConfig(Builder builder) {
        appId = builder.appId;
        uniqueId = builder.uniqueId;
    }

    public static class Builder {
        private final String appId;
        private String uniqueId;

        public Builder(Context context, String appId) {
            this.appId = appId;
        }

        public Builder setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public OfferWallConfig build() {
            return new OfferWallConfig(this);
        }
    }
}
