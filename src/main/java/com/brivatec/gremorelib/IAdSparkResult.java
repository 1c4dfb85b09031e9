/*
 * Receives attribution ids; did is required, OAID handling is optional.
 */
package com.brivatec.gremorelib;

public abstract class IAdSparkResult {

    public abstract void onDidResult(String did);

    public void onOaidResult(String oaid) {

    }
}
