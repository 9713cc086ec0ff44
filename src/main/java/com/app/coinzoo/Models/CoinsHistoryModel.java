package com.app.coinzoo.Models;

/**
 * One entry of Coins History/{uid}/History: the coins credited, what for, and the date as text.
 */
public class CoinsHistoryModel {
    private int coins;
    private String title;
    private String date;

    public CoinsHistoryModel() {
    }

    public CoinsHistoryModel(int coins, String title, String date) {
        this.coins = coins;
        this.title = title;
        this.date = date;
    }

    public int getCoins() {
        return coins;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
