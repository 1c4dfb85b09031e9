// Replacement for com.drake.spannable (not served by the registries): the members PolicyDialogHelper calls.
package com.drake.spannable;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class SpanUtilsKt {
    /** Applies the span to [start, end) of a copy of the text. */
    public static CharSequence setSpan(CharSequence text, Object span, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
