/*
 * Holds one leaderboard row with a user id, name, image URL and total coin count; only the total
 * has a setter, so it is the one value that can change after construction.
 */
package com.app.coinzoo.Models;

public class LeaderboardModel {
    private String userId;
    private String userName;
    private String imageUrl;
    /**
     * Stored as a long, so totals above the int limit of 2147483647 still fit.
     */
    private long totalCoins;

    public LeaderboardModel() {
    }

    public LeaderboardModel(String userId, String userName, String imageUrl, long totalCoins) {
        this.userId = userId;
        this.userName = userName;
        this.imageUrl = imageUrl;
        this.totalCoins = totalCoins;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getTotalCoins() {
        return totalCoins;
    }

    public void setTotalCoins(long totalCoins) {
        this.totalCoins = totalCoins;
    }
}
