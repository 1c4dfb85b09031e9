/*
 * Adapts the RxJava2 Observer to two abstract callbacks. Each emitted value goes to onSuccess, and
 * an error first goes to onFailure with its message, then is classified into an ExceptionReason
 * that is passed to onException. Subscription and completion are ignored, so a subclass that needs
 * the Disposable must override onSubscribe.
 */
package com.brivatec.gremorelib.respository;

import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class RxDefaultObserver<T> implements Observer<T> {
    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        // The message can be null for exceptions built without one; because onFailure runs before
        // classification, overriding onException cannot suppress it.
        onFailure(e.getMessage());
        // Checks run from specific to general: a SocketTimeoutException is an
        // InterruptedIOException and maps to CONNECT_TIMEOUT, while any unmatched exception,
        // runtime or checked, ends as UNKNOWN_ERROR.
        if (e instanceof HttpException) {
            //   HTTP错误
            onException(ExceptionReason.BAD_NETWORK);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            //   连接错误
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            //  连接超时
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            //  解析错误
            onException(ExceptionReason.PARSE_ERROR);
        } else if (e instanceof RuntimeException) {
            onException(ExceptionReason.UNKNOWN_ERROR);
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR);
        }
    }

    /**
     * By default no reason triggers any action; subclasses override this method to react to a
     * category.
     */
    public void onException(ExceptionReason reason) {
        switch (reason) {
            case CONNECT_ERROR:
                break;

            case CONNECT_TIMEOUT:
                break;

            case BAD_NETWORK:
                break;

            case PARSE_ERROR:
                break;

            case UNKNOWN_ERROR:
                break;
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(String msg);
}
