/*
 * Holds the Application set by initApp, which also initialises the Toaster library with it, plus a
 * one-shot animation-off flag. getApp returns null until initApp has run.
 */
package com.brivatec.gremorelib.utils;

import android.app.Application;

import com.hjq.toast.Toaster;

public class GlobalAppUtils {

    private static Application app;
    private static boolean isAnimClose;  //动画效果

    /**
     * Marks that setAnimClose has already taken effect, so only its first call counts.
     */
    private static boolean isAnimHasSet;

    public static void initApp(Application context){
        Toaster.init(context);
        GlobalAppUtils.app = context;
    }

    public static Application getApp(){
        return app;
    }

    /**
     * 动画效果是否关闭
     */
    public static boolean isAnimatorClose(){
        return isAnimClose;
    }

    /**
     * Later calls are ignored. For example, setAnimClose(true) followed by setAnimClose(false)
     * leaves isAnimatorClose() returning true.
     */
    public static void setAnimClose(boolean animClose) {
        if (isAnimHasSet){
            return;
        }
        isAnimHasSet = true;
        isAnimClose = animClose;
    }
}
