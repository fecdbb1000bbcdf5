/*
 * Stand-in for creditcarddesign's CardEditActivity (com.cooltechworks:creditcarddesign), which the
 * registry doesn't serve. A plain form built in code: holder name, card number, expiry and CVV,
 * and a "Done" button that returns RESULT_OK with the extras card_holder_name, card_number,
 * card_expiry and card_cvv.
 */
package com.cooltechworks.creditcarddesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CardEditActivity extends Activity implements View.OnClickListener {
    EditText holderNameInput;
    EditText cardNumberInput;
    EditText expiryInput;
    EditText cvvInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        holderNameInput = addInput(form, "Card holder name", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        cardNumberInput = addInput(form, "Card number", InputType.TYPE_CLASS_NUMBER);
        expiryInput = addInput(form, "Expiry (MM/YY)", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        cvvInput = addInput(form, "CVV", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        Button doneButton = new Button(this);
        doneButton.setText("Done");
        doneButton.setOnClickListener(this);
        form.addView(doneButton);
        setContentView(form);
    }

    private EditText addInput(LinearLayout form, String hint, int inputType) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setInputType(inputType);
        form.addView(input);
        return input;
    }

    /**
     * "Done": hands the four values back to the caller and closes.
     */
    @Override
    public void onClick(View view) {
        Intent result = new Intent();
        result.putExtra("card_holder_name", holderNameInput.getText().toString());
        result.putExtra("card_number", cardNumberInput.getText().toString());
        result.putExtra("card_expiry", expiryInput.getText().toString());
        result.putExtra("card_cvv", cvvInput.getText().toString());
        setResult(RESULT_OK, result);
        finish();
    }
}
