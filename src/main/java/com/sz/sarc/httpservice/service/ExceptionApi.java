package com.sz.sarc.httpservice.service;

/**
 * A response envelope that reports failure: its code and message (its status is not read).
 */
public class ExceptionApi extends RuntimeException {

    private String responseCode;

    public ExceptionApi(boolean status, String responseCode, String message) {
        super(message);
        this.responseCode = responseCode;
    }

    public String getResponseCode() {
        return responseCode;
    }
}
