/*
 * Adapts an RxJava Observer to the SubscriberOnListenerList callbacks. Each emitted value goes to
 * onSucceed, and each error becomes an integer code and message for onError. When the listener or
 * context is null, the stored Disposable is disposed instead, so a stream with no receiver stops.
 */
package com.sz.sarc.httpservice.httpList;

import android.content.Context;

import com.sz.sarc.httpservice.service.ExceptionApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 返回值 为集合
 */

public class HttpSubscriberList<T> implements Observer<T> {

    private SubscriberOnListenerList subscriberOnListenerList;
    private Context context;
    /**
     * Kept from onSubscribe so the other callbacks can cancel the subscription when there is no
     * listener or context.
     */
    private Disposable disposable;

    public HttpSubscriberList(SubscriberOnListenerList subscriberOnListenerList, Context context) {
        this.subscriberOnListenerList = subscriberOnListenerList;
        this.context = context;
    }



    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onComplete() {
        // With a listener present, completion is not reported; disposing happens only when there
        // is no receiver.
        if (subscriberOnListenerList == null || context == null) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (subscriberOnListenerList != null && context != null) {
            // Timeouts map to -1001 and broken connections to -1002. ExceptionApi carries the
            // server's code through, and anything else becomes -1003 with the throwable's message
            // appended.
            if (e instanceof SocketTimeoutException) {
                subscriberOnListenerList.onError(-1001, "网络超时，请检查您的网络状态");
            } else if (e instanceof ConnectException) {
                subscriberOnListenerList.onError(-1002, "网络链接中断，请检查您的网络状态");
            } else if (e instanceof ExceptionApi) {
                ExceptionApi exceptionApi = (ExceptionApi) e;
                // The response code string is parsed with Integer.valueOf, so a non-numeric code
                // throws NumberFormatException here rather than reaching the listener.
                subscriberOnListenerList.onError(Integer.valueOf(exceptionApi.getResponseCode()), exceptionApi.getMessage());
            } else {
                subscriberOnListenerList.onError(-1003, "未知错误:" + e.getMessage());
            }
        } else {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (subscriberOnListenerList != null && context != null) {
            subscriberOnListenerList.onSucceed(t);
        } else {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

}
