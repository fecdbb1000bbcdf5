/*
 * Holds one string, given to the constructor and returned by getValue.
 */
package com.lorneto.tajsoft.holder;

public class ValueHolder {
    String value = "";

    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
