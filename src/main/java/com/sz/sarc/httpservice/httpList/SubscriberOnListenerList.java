/*
 * Callback pair that receives either a successful result or an error code with its message.
 */
package com.sz.sarc.httpservice.httpList;

/**
 * 返回值 为集合
 */

public interface SubscriberOnListenerList<T> {
    void onSucceed(T data);

    void onError(int code, String message);
}
