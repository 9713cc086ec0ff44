package com.alvarel.sdkone.offerwall.models;

/** Stand-in for the Alvarel offerwall SDK's Reward: an amount of the app's currency granted by the server. */
public class Reward {
    private final double amount;

    public Reward(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }
}
