/*
 * Wraps the Umeng analytics SDK. initPreUm pre-initialises it and turns on automatic page
 * collection, and init does the full start-up once. The report methods forward event and page
 * names, dropping null or empty ones. The app key comes from a string resource and the channel
 * from StepProcessor.
 */
package com.brivatec.gremorelib.risk.manager;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.blankj.utilcode.util.Utils;

public class UmManager {
    public static boolean isUmInit;
    public static long processStartTime;

    public static void initPreUm() {
        // 预初始化接口
        UMConfigure.preInit(Utils.getApp(), Utils.getApp().getString(R.string.um_app_key), StepProcessor.getChannel());
        // 设置友盟的页面统计模式为自动模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 友盟正式初始化
     */
    public static void init() {
        if (isUmInit) {
            return;
        }
        // The flag is set before the SDK calls, so a repeat call returns early even if this one
        // throws partway through.
        isUmInit = true;
        // 禁用友盟自带的程序 Crash 后关闭的行为
        UMCrash.enableKillProcessAfterCrash(false);
        // 声明初始化
        UMConfigure.setLogEnabled(StepProcessor.isDebug());
        // The final empty string fills the push secret argument.
        UMConfigure.init(Utils.getApp(), Utils.getApp().getString(R.string.um_app_key),
                StepProcessor.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");

    }

    /**
     * 设置事件上报
     *
     * @param logName
     */
    public static void reportLog(String logName) {
        if (TextUtils.isEmpty(logName)) {
            return;
        }
        MobclickAgent.onEvent(Utils.getApp(), logName);
    }

    /**
     * 页面统计开始
     *
     * @param pageEvent
     */
    public static void reportPageStart(String pageEvent) {
        if (TextUtils.isEmpty(pageEvent)) {
            return;
        }
        MobclickAgent.onPageStart(pageEvent);
    }

    /**
     * 页面统计结束
     *
     * @param pageEvent
     */
    public static void reportPageEnd(String pageEvent) {
        if (TextUtils.isEmpty(pageEvent)) {
            return;
        }
        MobclickAgent.onPageEnd(pageEvent);
    }

    /**
     * 手动调用友盟退出
     */
    public static void exitWithThis() {
        // Call this before ending the process by hand, so the SDK can save its session data.
        MobclickAgent.onKillProcess(Utils.getApp());
    }
}
