/*
 * Load outcome callback; both hooks default to doing nothing.
 */
package com.brivatec.gremorelib;

public abstract class ILoadListener {

    public void onLoadSuccess(){}

    public void onLoadFail(){}
}
