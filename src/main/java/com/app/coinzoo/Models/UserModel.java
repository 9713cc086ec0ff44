/*
 * A data holder for a user document. It is filled by Firestore's toObject through the no-argument
 * constructor and getters, or built whole through the 18-argument constructor.
 */
package com.app.coinzoo.Models;

/**
 * The users/{uid} document. The chances are stored as spins (captcha), flips, scratch and
 * guessChance; refferedBy keeps its stored spelling (see Constants.FIELD_REFERRED_BY).
 */
public class UserModel {
    private String name, email, password, mobile, profile, referCode, redeemStatus, refferedBy;
    /**
     * Counts default to 0 when the document lacks the field.
     */
    private int coins, spins, flips, scratch, guessChance;
    /**
     * Flags default to false when the document lacks the field; Firestore maps isBlocked,
     * isVerified and isCodeRedeemed to blocked, verified and codeRedeemed.
     */
    private boolean blocked, verified, codeRedeemed;
    private String uid, signupDate;

    /**
     * Required by toObject, which can't map the document without it.
     */
    public UserModel() {
    }

    /**
     * Eighteen positional arguments: eight Strings, then five ints, three booleans and two
     * Strings. Swapping two neighbours of the same type compiles without error, so check the order
     * against the fields.
     */
    public UserModel(String name, String email, String password, String mobile, String profile,
                     String referCode, String redeemStatus, String refferedBy, int coins,
                     int spins, int flips, int scratch, int guessChance, boolean blocked,
                     boolean verified, boolean codeRedeemed, String uid, String signupDate) {
        this.name = name;
        this.email = email;
        this.password = password;
        this.mobile = mobile;
        this.profile = profile;
        this.referCode = referCode;
        this.redeemStatus = redeemStatus;
        this.refferedBy = refferedBy;
        this.coins = coins;
        this.spins = spins;
        this.flips = flips;
        this.scratch = scratch;
        this.guessChance = guessChance;
        this.blocked = blocked;
        this.verified = verified;
        this.codeRedeemed = codeRedeemed;
        this.uid = uid;
        this.signupDate = signupDate;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfile() {
        return profile;
    }

    public String getReferCode() {
        return referCode;
    }

    public String getRedeemStatus() {
        return redeemStatus;
    }

    /**
     * The getter's spelling sets the Firestore property name, so renaming it would stop reading
     * the stored refferedBy field.
     */
    public String getRefferedBy() {
        return refferedBy;
    }

    public int getCoins() {
        return coins;
    }

    public int getSpins() {
        return spins;
    }

    public int getFlips() {
        return flips;
    }

    public int getScratch() {
        return scratch;
    }

    public int getGuessChance() {
        return guessChance;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isCodeRedeemed() {
        return codeRedeemed;
    }

    public String getUid() {
        return uid;
    }

    public String getSignupDate() {
        return signupDate;
    }
}
