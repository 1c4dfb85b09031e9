// Replacement for com.drake.spannable (not served by the registries): the members PolicyDialogHelper calls.
package com.drake.spannable.span;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

/** Colours its text. */
public class HighlightSpan extends ForegroundColorSpan {
    public HighlightSpan(String color) {
        super(Color.parseColor(color));
    }
}
