package com.lorneto.tajsoft.model;

/**
 * A payment method entry in a list. iconRes is a drawable resource id; index is what a tap
 * reports, not the entry's position in the list.
 */
public class PaymentMethod {
    String title;
    int iconRes;
    int index;

    public PaymentMethod(String title, int iconRes, int index) {
        this.title = title;
        this.iconRes = iconRes;
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIndex() {
        return index;
    }
}
