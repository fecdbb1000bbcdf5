package com.lorneto.tajsoft.model;

/**
 * One invoice row: a label and the text shown beside it, e.g. "Total price" and "25".
 */
public class InvoiceItem {
    String title;
    String value;

    public InvoiceItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
