/*
 * Result contract: onSuccess receives the decoded data and onFail receives an error message.
 */
package com.brivatec.gremorelib.respository;

public interface IResponseCallback<T> {
    void onSuccess(T data);
    void onFail(String errMsg);
}
