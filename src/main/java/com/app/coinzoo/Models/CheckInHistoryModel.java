/*
 * Holds one check-in record: a day number, a coin count and a date string, set only through the
 * constructor; the empty constructor leaves zeros and null.
 */
package com.app.coinzoo.Models;

public class CheckInHistoryModel {
    private int day;
    private int coins;
    private String date;

    public CheckInHistoryModel() {
    }

    public CheckInHistoryModel(int day, int coins, String date) {
        this.day = day;
        this.coins = coins;
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public int getCoins() {
        return coins;
    }

    public String getDate() {
        return date;
    }
}
