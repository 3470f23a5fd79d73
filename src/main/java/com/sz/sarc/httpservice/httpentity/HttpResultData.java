package com.sz.sarc.httpservice.httpentity;

import java.io.Serializable;

/**
 * Response envelope of the school service: code 200 means success; data carries the result.
 */
public class HttpResultData implements Serializable {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
