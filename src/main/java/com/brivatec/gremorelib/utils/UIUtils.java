/*
 * Small view helpers: screen size in pixels from the context's display metrics, dp-to-px
 * conversion, and detaching a view from its parent.
 */
package com.brivatec.gremorelib.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel; e.g. 10 dp at density 2.75 is
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 将 view 从父布局中移除，以便重新添加
     */
    public static void removeFromParent(View view) {
        // Does nothing for a null view or for a parent that is not a ViewGroup.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
