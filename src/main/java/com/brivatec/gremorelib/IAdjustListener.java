/*
 * Delivers the attribution reason and whether the result is final.
 */
package com.brivatec.gremorelib;

/**
 * 归因结果回调
 */
public interface IAdjustListener {

    void adjustResult(String adjustReason, boolean isFinalResult);
}
