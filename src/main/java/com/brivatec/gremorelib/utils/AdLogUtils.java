/*
 * Writes info-level logcat messages, but only while StepProcessor reports debug mode. Each tag
 * gets the prefix "AdV2Info:::".
 */
package com.brivatec.gremorelib.utils;

import android.util.Log;

import com.brivatec.gremorelib.outmanager.StepProcessor;

public class AdLogUtils {

    private static final String APPEND = "AdV2Info";

    public static void Log(String tag,String msg){
        if (!StepProcessor.isDebug()){
            return;
        }
        Log.i(APPEND + ":::" + tag,msg);
    }
}
