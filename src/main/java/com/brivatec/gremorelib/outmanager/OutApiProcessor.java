/*
 * Joins a feedback title and message with "#" (title "a", msg "b" gives "a#b") and hands the
 * result to RiskManager.
 */
package com.brivatec.gremorelib.outmanager;

import com.brivatec.gremorelib.risk.manager.RiskManager;

public class OutApiProcessor {

    public static void feedback(String title,String msg) {
        RiskManager.feedbackMsg(title + "#" + msg);
    }
}
