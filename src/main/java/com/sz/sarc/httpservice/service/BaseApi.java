/*
 * Provides the response-checking functions that are applied with map to Retrofit observables, plus
 * one shared scheduling step. Each Func class checks one response shape's status field. When the
 * status is not the success value, it throws ExceptionApi so the error reaches the observer's
 * onError. Otherwise it passes on either the unwrapped entry or the whole response. toSubscribe
 * then runs the request on the io scheduler and delivers results on the Android main thread.
 */
package com.sz.sarc.httpservice.service;

import com.sz.sarc.httpservice.httpList.HttpResultList;
import com.sz.sarc.httpservice.httpentity.HttpResult;
import com.sz.sarc.httpservice.httpentity.HttpResultData;
import com.sz.sarc.httpservice.httpentity.HttpResultImg;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * BaseApi
 */
public class BaseApi {

    /**
     * 用来统一处理Http的resultCode,并将HttpResult的Data部分剥离出来返回给subscriber
     *
     * @param <T> Subscriber真正需要的数据类型,也就是Data部分的数据类型
     */
    public class HttpResultFunc<T> implements Function<HttpResult<T>, T> {

        @Override
        public T apply(HttpResult<T> httpResult) {
            // The response code is a string compared as an integer, and only 10000 counts as
            // success. For example, "10000" returns getEntry(), while "401" throws ExceptionApi
            // carrying status, code and message.
            if (Integer.valueOf(httpResult.getResponseCode()) != 10000) {
                throw new ExceptionApi(httpResult.isStatus(), httpResult.getResponseCode(), httpResult.getMessage());
            }
            return httpResult.getEntry();
        }
    }

    public class HttpResultFuncR<T> implements Function<HttpResult, HttpResult> {

        @Override
        public HttpResult apply(HttpResult httpResult) {
            // Same 10000 check as HttpResultFunc, but the whole HttpResult is returned instead of
            // only its entry.
            if (Integer.valueOf(httpResult.getResponseCode()) != 10000) {
                throw new ExceptionApi(httpResult.isStatus(), httpResult.getResponseCode(), httpResult.getMessage());
            }
            return httpResult;
        }
    }
    public class HttpResultFuncList<T> implements Function<HttpResultList, HttpResultList> {

        @Override
        public HttpResultList apply(HttpResultList httpResult) {
            // Same check for list responses; the full HttpResultList goes on to the subscriber.
            if (Integer.valueOf(httpResult.getResponseCode()) != 10000) {
                throw new ExceptionApi(httpResult.isStatus(), httpResult.getResponseCode(), httpResult.getMessage());
            }
            return httpResult;
        }
    }
    /**
     * 校验code是否为200,失败时抛出ExceptionApi
     */
    public class HttpResultFuncD<T> implements Function<HttpResultData, HttpResultData> {

        @Override
        public HttpResultData apply(HttpResultData httpResult) {
            // The code here is numeric. Anything but 200 becomes an ExceptionApi with status false
            // and the code converted to a string.
            if (httpResult.getCode() != 200) {
                throw new ExceptionApi(false, String.valueOf(httpResult.getCode()), httpResult.getMsg());
            }
            return httpResult;
        }
    }

    /**
     * 校验message是否为success,失败时抛出ExceptionApi
     */
    public class HttpResultFuncImg<T> implements Function<HttpResultImg, HttpResultImg> {

        @Override
        public HttpResultImg apply(HttpResultImg httpResult) {
            if (!httpResult.getMessage().equals("success")) {
                // Any message other than success throws, and that message is used as both the
                // exception's code and its message.
                throw new ExceptionApi(true, httpResult.getMessage(), httpResult.getMessage());
            }
            return httpResult;
        }
    }

    /**
     * 统一线程处理
     *
     * @param o          Observable
     * @param subscriber HttpSubscriber
     * @param <T>        泛型
     */
    public <T> void toSubscribe(Observable<T> o, Observer<T> subscriber) {
        // subscribeOn puts the network call on the io scheduler, and observeOn moves the observer
        // callbacks to the main thread. Subscribing starts the request immediately.
        o.subscribeOn(Schedulers.io())//发射的事件在io线程
                .unsubscribeOn(Schedulers.io())//取消事件io线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
