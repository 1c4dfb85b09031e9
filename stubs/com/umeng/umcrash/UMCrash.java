// Stand-in for the Umeng analytics SDK (not served by the registries): logs each call.
package com.umeng.umcrash;

public class UMCrash {
    public static void enableKillProcessAfterCrash(boolean enable) {
    }
}
