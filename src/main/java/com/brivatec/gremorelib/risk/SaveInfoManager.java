/*
 * Keeps launch state: two flags that live only in memory for the process lifetime, and two flags
 * persisted through SPUtils. The persisted flags default to false, and once set to true nothing
 * here clears them.
 */
package com.brivatec.gremorelib.risk;

import com.blankj.utilcode.util.SPUtils;

public class SaveInfoManager {

    public static boolean isFirstStartApp = false;
    public static boolean isMainExist = false;

    public static boolean isMainExist() {
        return isMainExist;
    }

    /**
     * Setting true also persists the enter-home flag, so isEnterHome stays true across restarts.
     * Writing the public field directly skips that persistence.
     */
    public static void setMainExist(boolean mainExist) {
        isMainExist = mainExist;
        if (isMainExist) {
            setEnterHome();
        }
    }

    public static void setFirstStartApp(boolean isFirst) {
        isFirstStartApp = isFirst;
    }

    public static final String IS_ENTER_HOME = "IS_ENTER_HOME";
    public static boolean isEnterHome() {
        return SPUtils.getInstance().getBoolean(IS_ENTER_HOME, false);
    }
    public static void setEnterHome() {
        SPUtils.getInstance().put(IS_ENTER_HOME, true);
    }

    public static final String IS_AGREE_POLICY = "IS_AGREE_POLICY";
    public static boolean isAgreePolicy() {
        return SPUtils.getInstance().getBoolean(IS_AGREE_POLICY, false);
    }
    public static void doAgreePolicy() {
        SPUtils.getInstance().put(IS_AGREE_POLICY, true);
    }

}
