/*
 * Returns RiskManager's converted OAID as the ssid. Keeps two static flags for the process
 * lifetime; each reports its track event only on the first call that sets it.
 */
package com.brivatec.gremorelib.outmanager;

import com.brivatec.gremorelib.risk.event.TrackEvents;
import com.brivatec.gremorelib.risk.manager.RiskManager;

public class OutCommProcessor {

    public static String getSsid() {
        return RiskManager.getConvertOaid();
    }

    private static boolean hasYsScroll;

    /**
     * Later calls only keep the flag true, so the event is logged at most once per process.
     */
    public static void setHasYsScroll() {
        if (!hasYsScroll) {
            RiskManager.reportTrackLog(TrackEvents.privacy_has_scroll);
        }
        hasYsScroll = true;
    }

    public static boolean isHasYsScroll() {
        return hasYsScroll;
    }

    private static boolean ysScrollEnd;

    public static void setYsScrollEnd() {
        if (!ysScrollEnd) {
            RiskManager.reportTrackLog(TrackEvents.privacy_scroll_end);
        }
        ysScrollEnd = true;
    }

    public static boolean isYsScrollEnd() {
        return ysScrollEnd;
    }
}
