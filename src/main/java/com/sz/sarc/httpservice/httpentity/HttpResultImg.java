package com.sz.sarc.httpservice.httpentity;

import java.io.Serializable;

/**
 * Response of the image upload: message "success" and the stored file's URL.
 */
public class HttpResultImg implements Serializable {

    private String message;
    private String file_url;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
