// Replacement for com.drake.spannable (not served by the registries): the members PolicyDialogHelper calls.
package com.drake.spannable.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** Colours its text; clickable when given a listener. */
public class HighlightSpan extends ClickableSpan {
    private final int color;
    private final View.OnClickListener onClick;

    public HighlightSpan(String color) {
        this(color, null);
    }

    public HighlightSpan(String color, View.OnClickListener onClick) {
        this.color = Color.parseColor(color);
        this.onClick = onClick;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
    }

    @Override
    public void onClick(View widget) {
        if (onClick != null) {
            onClick.onClick(widget);
        }
    }
}
