/*
 * Collects the event-name strings for app tracking: start-up, the privacy prompt and its
 * scrolling, ad and splash loading and progress, crashes and OAID retrieval. Most values are the
 * field name with a track_ prefix.
 */
package com.brivatec.gremorelib.risk.event;

public class TrackEvents {

    public static String app_start = "track_app_start";
    public static String agree_privacy = "track_agree_privacy";
    public static String disagree_privacy1 = "track_disagree_privacy1";
    public static String disagree_privacy2 = "track_disagree_privacy2";
    public static String gm_init_success = "track_gm_init_success";
    public static String enter_home_page = "track_enter_home_page";
    public static String privacy_show1 = "track_privacy_show1";
    public static String privacy_show2 = "track_privacy_show2";
    public static String app_crash = "track_app_crash";
    public static String ad_open = "track_ad_open";
    /**
     * This is one of three values here without the track_ prefix, along with privacy_has_scroll
     * and privacy_scroll_end, so their strings differ from the pattern the other fields follow.
     */
    public static String risk_splash_ad_load_result = "risk_splash_ad_load_result";
    public static String splash1_ad_load_result = "track_splash1_ad_load_result";
    public static String splash2_ad_load_result = "track_splash2_ad_load_result";
    public static String splash_progress_start = "track_splash_progress_start";
    public static String splash_progress_end = "track_splash_progress_end";
    public static String oaid_get_success = "track_oaid_get_success";
    public static String privacy_has_scroll = "privacy_has_scroll";
    public static String privacy_scroll_end = "privacy_scroll_end";
}
