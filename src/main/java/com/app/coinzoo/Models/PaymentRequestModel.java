/*
 * A plain data holder for a redeem request, read through Firestore's toObject and written through
 * the full constructor.
 */
package com.app.coinzoo.Models;

/**
 * One redeem request under redeem/{uid}/request. status is text: "false" pending, "true" paid,
 * "reject" rejected.
 */
public class PaymentRequestModel {
    private String paymentMethod;
    private String paymentDetails;
    /**
     * Compared as text, so "false" and "true" here are strings, not booleans.
     */
    private String status;
    private String date;
    private String name;
    private String email;
    private int coins;
    private String uid;

    /**
     * Firestore's toObject needs this no-argument constructor; fields it can't match stay null or
     * 0.
     */
    public PaymentRequestModel() {
    }

    /**
     * Arguments are stored as given, in this order, and swapping two of the adjacent String
     * parameters still compiles.
     */
    public PaymentRequestModel(String paymentMethod, String paymentDetails, String status, String date,
                               String name, String email, int coins, String uid) {
        this.paymentMethod = paymentMethod;
        this.paymentDetails = paymentDetails;
        this.status = status;
        this.date = date;
        this.name = name;
        this.email = email;
        this.coins = coins;
        this.uid = uid;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentDetails() {
        return paymentDetails;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public int getCoins() {
        return coins;
    }

    public String getUid() {
        return uid;
    }
}
