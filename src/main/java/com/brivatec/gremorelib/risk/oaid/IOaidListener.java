/*
 * Callback that hands an OAID lookup's result string to the caller.
 */
package com.brivatec.gremorelib.risk.oaid;

public interface IOaidListener {
    void onGetResult(String oaid);
}
