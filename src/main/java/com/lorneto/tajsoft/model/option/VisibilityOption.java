/*
 * A label and value pair with a visibility string, serialized to JSON by toString.
 */
package com.lorneto.tajsoft.model.option;

import com.google.gson.Gson;

import java.io.Serializable;

public class VisibilityOption  implements Serializable{
    /**
     * Only visibility has an initializer, so it starts as "PUBLIC" while label and value start
     * null.
     */
    public String label,value,visibility = "PUBLIC";

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }


    public void setValue(String value) {
        this.value = value;
    }

    public String getVisibility() {
        return visibility;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
