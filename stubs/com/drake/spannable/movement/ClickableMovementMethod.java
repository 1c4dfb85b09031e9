// Replacement for com.drake.spannable (not served by the registries): the members PolicyDialogHelper calls.
package com.drake.spannable.movement;

import android.text.method.LinkMovementMethod;

/** Makes the clickable spans of a TextView clickable. */
public class ClickableMovementMethod extends LinkMovementMethod {
    private static ClickableMovementMethod sInstance;

    public static ClickableMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ClickableMovementMethod();
        }
        return sInstance;
    }
}
