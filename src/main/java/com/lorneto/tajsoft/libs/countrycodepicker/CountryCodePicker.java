package com.lorneto.tajsoft.libs.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the selected country's dialling code as "+code". A click opens a list of countries to
 * choose from.
 */
public class CountryCodePicker extends TextView implements View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * Each row is { name code, country name, dialling code }. The first row is selected at start.
     */
    static final String[][] COUNTRIES = {
            {"sa", "Saudi Arabia", "966"},
            {"eg", "Egypt", "20"},
            {"ae", "United Arab Emirates", "971"},
            {"kw", "Kuwait", "965"},
            {"qa", "Qatar", "974"},
            {"bh", "Bahrain", "973"},
            {"om", "Oman", "968"},
            {"jo", "Jordan", "962"},
            {"ye", "Yemen", "967"},
            {"sd", "Sudan", "249"},
            {"us", "United States", "1"},
            {"gb", "United Kingdom", "44"},
    };

    int selected;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        select(0);
    }

    /**
     * The dialling code without "+", for example "966".
     */
    public String getSelectedCountryCode() {
        return COUNTRIES[selected][2];
    }

    public String getSelectedCountryName() {
        return COUNTRIES[selected][1];
    }

    /**
     * Selects the country with the given name code, ignoring case; "ksa" stands for Saudi Arabia.
     * An unknown code leaves the selection as it is.
     */
    public void setDefaultCountryUsingNameCode(String nameCode) {
        String code = nameCode.toLowerCase();
        if (code.equals("ksa")) code = "sa";
        for (int i = 0; i < COUNTRIES.length; i++) {
            if (COUNTRIES[i][0].equals(code)) select(i);
        }
    }

    void select(int index) {
        selected = index;
        setText("+" + COUNTRIES[index][2]);
    }

    /**
     * Opens the country list.
     */
    @Override
    public void onClick(View view) {
        String[] items = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            items[i] = COUNTRIES[i][1] + " (+" + COUNTRIES[i][2] + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(items, this)
                .show();
    }

    /**
     * A tap on a list row selects that country; the list closes by itself.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        select(which);
    }
}
