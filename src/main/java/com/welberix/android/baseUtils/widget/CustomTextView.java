package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that can strike through part of its text, as for a former price.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Strikes through the current text from start (inclusive) to end (exclusive). */
    public void setCTDeleteLines(int start, int end) {
        // Wraps the current text, so setText must come first. Spans already on the text are copied
        // over. Example: for "¥99¥120", (3, 7) strikes "¥120". An end past the text's length
        // throws.
        SpannableString text = new SpannableString(getText());
        text.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
