/*
 * Gathers shared storage keys, date patterns and coin amounts as static constants so other classes
 * use the same names and reward values.
 */
package com.app.coinzoo.Others;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Constants {
    // Firestore collection names and field names
    public static final String USERS = "users";
    public static final String FIELD_COINS = "coins";
    public static final String COINS_HISTORY = "Coins History";
    public static final String COLLECTION_HISTORY = "History";

    // Refer-related constants
    public static final String REFER_DATA = "referData";
    public static final String FIELD_REFER_CODE = "referCode";
    public static final String FIELD_REFERRED_BY = "refferedBy";
    public static final String FIELD_CODE_REDEEMED = "codeRedeemed";
    public static final String SIGNUP_DATE = "signupDate";
    /**
     * Two-digit year, while SIMPLE_DATE_FORMAT keeps four; a string written with one pattern reads
     * back with a different year under the other.
     */
    public static final String DATE_FORMAT = "dd-MM-yy";
    public static final String SIMPLE_DATE_FORMAT = "dd-MM-yyyy";
    public static final int DEFAULT_REFER_COINS = 200;

    // Promo Code
    public static final String PROMOCODES = "promoCodes";
    public static final String REDEEM = "redeem";
    public static final String REQUEST = "request";
    public static final String ARG_STATUS = "status";

    // Milestone rewards
    public static final List<Integer> MILESTONES = Arrays.asList(3, 5, 10);
    /**
     * Map.of returns an unmodifiable map, so any put on it throws at run time.
     */
    public static final Map<Integer, Integer> MILESTONE_REWARDS = Map.of(
            3, 100,
            5, 200,
            10, 500
    );
}
