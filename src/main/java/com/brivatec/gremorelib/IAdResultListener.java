/*
 * Optional ad init result callback whose default does nothing.
 */
package com.brivatec.gremorelib;

public abstract class IAdResultListener {

    public void onAdInitResult(boolean isSuccess){
    }

}
