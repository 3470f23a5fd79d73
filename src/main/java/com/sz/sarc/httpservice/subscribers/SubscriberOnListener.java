/*
 * A callback pair that receives either the decoded payload or an error code with its message.
 */
package com.sz.sarc.httpservice.subscribers;

public interface SubscriberOnListener<T> {
    void onSucceed(T data);
    void onError( int code,String msg);
}
