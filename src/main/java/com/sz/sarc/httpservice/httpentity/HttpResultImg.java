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

    public String getFile_url() {
        return file_url;
    }
}
