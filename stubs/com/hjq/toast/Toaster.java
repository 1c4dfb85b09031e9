// Replacement for com.hjq.toast.Toaster (not served by the registries): shows a real Toast.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public class Toaster {
    private static Application sApp;

    public static void init(Application application) {
        sApp = application;
    }

    public static void showShort(CharSequence text) {
        Toast.makeText(sApp, text, Toast.LENGTH_SHORT).show();
    }
}
