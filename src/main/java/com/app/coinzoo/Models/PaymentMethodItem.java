package com.app.coinzoo.Models;

/**
 * A spinner entry: a label and its icon's drawable id.
 */
public class PaymentMethodItem {
    public String name;
    private final int iconRes;

    public PaymentMethodItem(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
