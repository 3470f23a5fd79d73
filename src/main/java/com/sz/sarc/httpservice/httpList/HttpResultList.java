package com.sz.sarc.httpservice.httpList;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope whose entry is a list; responseCode "10000" means success.
 */
public class HttpResultList<T> implements Serializable {

    private String responseCode;
    private boolean status;
    private String message;
    private List<T> entry;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<T> getEntry() {
        return entry;
    }

    public void setEntry(List<T> entry) {
        this.entry = entry;
    }
}
