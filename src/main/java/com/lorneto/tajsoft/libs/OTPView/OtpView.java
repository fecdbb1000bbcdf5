package com.lorneto.tajsoft.libs.OTPView;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A number field for a 4-digit one-time code. Once the fourth digit is typed, the listener gets
 * the whole code.
 */
public class OtpView extends AppCompatEditText {
    static final int ITEM_COUNT = 4;

    OnOtpCompletionListener completionListener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{ new InputFilter.LengthFilter(ITEM_COUNT) });
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the super constructor, before any listener is set.
        if (completionListener != null && text.length() == ITEM_COUNT) {
            completionListener.onOtpCompleted(text.toString());
        }
    }

    public interface OnOtpCompletionListener {
        void onOtpCompleted(String otp);
    }
}
