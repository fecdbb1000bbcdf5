package com.lorneto.tajsoft.libs.clickable;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;

/**
 * Makes the web links in a TextView's text clickable. Links are drawn underlined in the given
 * colour, and a tap hands the link's text to the listener.
 */
public class ClickableTextHelper {
    final int color;
    final ClickableTextListener listener;

    ClickableTextHelper(int color, ClickableTextListener listener) {
        this.color = color;
        this.listener = listener;
    }

    /**
     * Replaces the view's current text with a copy carrying one span per link. Text set later is
     * not covered.
     */
    public void attachTo(TextView textView) {
        CharSequence text = textView.getText();
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new TextClickSpan(matcher.group()), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface ClickableTextListener {
        void onTextClick(String text);
    }

    public static class ClickableTextHelperFactory {
        public static ClickableTextHelper create(int color, ClickableTextListener listener) {
            return new ClickableTextHelper(color, listener);
        }
    }

    /**
     * One link: coloured, underlined, and reporting its own text when tapped.
     */
    class TextClickSpan extends ClickableSpan {
        final String text;

        TextClickSpan(String text) {
            this.text = text;
        }

        @Override
        public void onClick(View widget) {
            listener.onTextClick(text);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(color);
            paint.setUnderlineText(true);
        }
    }
}
