/*
 * Tracks charging state and battery level from battery-change broadcasts, and queries the system
 * BatteryManager while no broadcast has arrived. onReceive fills per-instance fields and sets a
 * static flag, and isCharging uses that flag to choose between the cached value and a live query.
 */
package com.brivatec.gremorelib.risk.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.blankj.utilcode.util.Utils;

public class BatteryChangeReceiver extends BroadcastReceiver {

    public boolean mIsCharging;
    public int mCurrentLevel;
    /**
     * This flag is static, so once any instance handles a broadcast, isCharging on every instance
     * returns its own cached field.
     */
    public static boolean isReceiverRegistered;

    @Override
    public void onReceive(Context context, Intent intent) {
        // 获取当前电量信息
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // A missing status gives 0, which matches none of the checks below, so the plug source
        // alone decides.
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        // The raw EXTRA_LEVEL value is stored without dividing by EXTRA_SCALE, and a missing extra
        // gives 0.
        mCurrentLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        isReceiverRegistered = true;
        // 检查是否处于充电状态
        if (plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
            // 当前处于充电状态
            mIsCharging = true;
        } else {
            mIsCharging = false;
        }

        // 检查是否处于充电或满电状态
        if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
            // 当前处于充电或满电状态
        } else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
            // 当前处于放电状态
            mIsCharging = false;
        }
    }

    /**
     * 是否正在充电
     *
     * @return true 充电中  false 没有充电
     */
    public boolean isCharging() {
        // Before any broadcast, the status is read straight from BatteryManager, and a null
        // service yields false.
        if (!isReceiverRegistered) {
            BatteryManager batteryManager = (BatteryManager) Utils.getApp().getSystemService(Context.BATTERY_SERVICE);
            boolean isCharging = false;
            if (batteryManager != null) {
                int batteryStatus = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
                int chargingStatus = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
                // 判断是否充电
                if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING ||
                        batteryStatus == BatteryManager.BATTERY_STATUS_FULL ||
                        chargingStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
                    isCharging = true;
                }
            }
            return isCharging;
        } else {
            return mIsCharging;
        }

    }

    /**
     * 获取当前电量
     *
     * @return 电量
     */
    public int getCurrentLevel() {
        return mCurrentLevel;
    }
}
