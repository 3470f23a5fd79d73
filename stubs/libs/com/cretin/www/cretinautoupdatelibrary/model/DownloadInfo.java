/*
 * Stand-in for the update library com.cretin.www.cretinautoupdatelibrary, which the package
 * registries here do not serve. Written from the app's callers (MainActivity); only the members
 * they call.
 */
package com.cretin.www.cretinautoupdatelibrary.model;

import java.io.Serializable;

/**
 * What the server offers: where to download the new version, its code and name, and its log.
 */
public class DownloadInfo implements Serializable {

    private String apkUrl;
    private int prodVersionCode;
    private String prodVersionName;
    private String updateLog;

    public String getApkUrl() {
        return apkUrl;
    }

    public DownloadInfo setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public int getProdVersionCode() {
        return prodVersionCode;
    }

    public DownloadInfo setProdVersionCode(int prodVersionCode) {
        this.prodVersionCode = prodVersionCode;
        return this;
    }

    public String getProdVersionName() {
        return prodVersionName;
    }

    public DownloadInfo setProdVersionName(String prodVersionName) {
        this.prodVersionName = prodVersionName;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public DownloadInfo setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }
}
