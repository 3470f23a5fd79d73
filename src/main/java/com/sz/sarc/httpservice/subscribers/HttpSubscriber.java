/*
 * Adapts an RxJava stream to a SubscriberOnListener. Each value goes to onSucceed, and each
 * failure becomes one onError call with a code and a message. onSubscribe keeps the Disposable. If
 * the listener or the context is null when any event arrives, nothing is reported and the
 * subscription is disposed. onComplete never calls the listener.
 */
package com.sz.sarc.httpservice.subscribers;

import android.content.Context;

import com.sz.sarc.httpservice.service.ExceptionApi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * Passes a call's result to its listener. onError codes: -1 for a local or network failure
 * (callers show "数据加载失败"), the HTTP status for an HTTP error (401: the login has expired),
 * and a failed envelope's own code.
 */
public class HttpSubscriber<T> implements Observer<T> {

    private SubscriberOnListener<T> subscriberOnListener;
    private Context context;
    /**
     * Kept from onSubscribe so the handlers can cancel the stream when there is no one left to
     * notify.
     */
    private Disposable disposable;

    public HttpSubscriber(SubscriberOnListener<T> subscriberOnListener, Context context) {
        this.subscriberOnListener = subscriberOnListener;
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(T t) {
        // Both must be non-null; otherwise the value is dropped and the stream is disposed, so
        // later values are not delivered.
        if (subscriberOnListener != null && context != null) {
            subscriberOnListener.onSucceed(t);
        } else {
            dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (subscriberOnListener == null || context == null) {
            dispose();
            return;
        }
        // Timeouts and refused connections are checked first and report -1; any type not matched
        // here falls to the last branch, also -1.
        if (e instanceof SocketTimeoutException) {
            subscriberOnListener.onError(-1, "网络超时，请检查您的网络状态");
        } else if (e instanceof ConnectException) {
            subscriberOnListener.onError(-1, "网络链接中断，请检查您的网络状态");
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            subscriberOnListener.onError(httpException.code(), errorMessage(httpException));
        } else if (e instanceof ExceptionApi) {
            ExceptionApi exceptionApi = (ExceptionApi) e;
            int code;
            try {
                // A code such as "10001" becomes 10001; a code that is not numeric gives -1
                // instead of throwing.
                code = Integer.parseInt(exceptionApi.getResponseCode());
            } catch (NumberFormatException ex) {
                // The image envelope has no numeric code (its message stands there).
                code = -1;
            }
            subscriberOnListener.onError(code, exceptionApi.getMessage());
        } else {
            subscriberOnListener.onError(-1, "数据加载失败:" + e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        // Only cleanup happens here; the listener is never told that the stream completed.
        if (subscriberOnListener == null || context == null) {
            dispose();
        }
    }

    /**
     * The message of the error body's envelope, else a text naming the status.
     */
    private static String errorMessage(HttpException e) {
        try {
            // string() consumes the body, so it is read only once. If the body is not a JSON
            // object, the exception is caught below and the fallback text is used.
            ResponseBody body = e.response() == null ? null : e.response().errorBody();
            if (body != null) {
                JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
                // "message" is tried before "msg", so {"msg":"x"} returns "x", while a body that
                // has both returns the value of "message".
                for (String key : new String[]{"message", "msg"}) {
                    if (json.has(key) && !json.get(key).isJsonNull()) {
                        return json.get(key).getAsString();
                    }
                }
            }
        } catch (Exception ignored) {
            // not a JSON envelope
        }
        // For example, 401 gives the expired-login text and 500 gives "服务器错误:500".
        return e.code() == 401 ? "登录身份已失效，请重新登录" : "服务器错误:" + e.code();
    }

    private void dispose() {
        // Skips the call if the stream is already disposed, or if onSubscribe has not run yet.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
