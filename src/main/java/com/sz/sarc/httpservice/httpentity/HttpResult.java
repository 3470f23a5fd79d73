/*
 * Generic envelope around a response: T is the type of entry, and callers judge success by
 * responseCode, with status and message alongside it. The class has no setters, so only
 * deserialization fills it.
 */
package com.sz.sarc.httpservice.httpentity;

import java.io.Serializable;

/**
 * Response envelope: responseCode "10000" means success; entry carries the data.
 */
public class HttpResult<T> implements Serializable {

    private String responseCode;
    private boolean status;
    private String message;
    private T entry;

    public String getResponseCode() {
        return responseCode;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getEntry() {
        return entry;
    }
}
