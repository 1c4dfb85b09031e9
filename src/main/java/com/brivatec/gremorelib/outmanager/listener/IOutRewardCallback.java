package com.brivatec.gremorelib.outmanager.listener;

/**
 * 外部激励广告监听
 */
public interface IOutRewardCallback {
    void onRewardEnd();
}
