/*
 * Callback for ad SDK init, telling whether it was already done.
 */
package com.brivatec.gremorelib;

public interface IAdListener {
    void initComplete(boolean isAlreadyInit, boolean isSdkReady);
}
