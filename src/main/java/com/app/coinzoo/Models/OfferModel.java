/*
 * Describes one offer with text and URL fields, a manual flag, a completion flag and a coin
 * reward; only completion and reward can change after construction.
 */
package com.app.coinzoo.Models;

public class OfferModel {
    private String name, description, imageUrl, playStoreUrl;
    private boolean manualOffer, completed;
    private int rewardCoins;

    public OfferModel() {
    }

    public OfferModel(String name, String description, String imageUrl, String playStoreUrl, boolean isManual, int rewardCoins) {
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.playStoreUrl = playStoreUrl;
        this.manualOffer = isManual;
        // The constructor takes no completion argument, so every offer built with it starts
        // incomplete until setCompleted is called.
        this.completed = false;
        this.rewardCoins = rewardCoins;
    }

    // Getters
    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public boolean isManualOffer() {
        return manualOffer;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public int getRewardCoins() {
        return rewardCoins;
    }

    public void setRewardCoins(int rewardCoins) {
        this.rewardCoins = rewardCoins;
    }

    /**
     * Reads the same manualOffer field as isManualOffer, so the two always agree.
     */
    public boolean isManual() {
        return manualOffer;
    }
}
