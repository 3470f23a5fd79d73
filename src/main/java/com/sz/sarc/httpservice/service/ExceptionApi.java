package com.sz.sarc.httpservice.service;

/**
 * A response envelope that reports failure: its status, code and message.
 */
public class ExceptionApi extends RuntimeException {

    private boolean status;
    private String responseCode;

    public ExceptionApi(boolean status, String responseCode, String message) {
        super(message);
        this.status = status;
        this.responseCode = responseCode;
    }

    public boolean isStatus() {
        return status;
    }

    public String getResponseCode() {
        return responseCode;
    }
}
