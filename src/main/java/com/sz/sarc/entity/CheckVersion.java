/*
 * Holds one version-management record as a plain serializable bean. Its fields are an id, creation
 * and update dates kept as unparsed strings, an integer version beside a string externalVersion, a
 * url, upgrade text and a tip-updates flag, and each has a plain getter and setter.
 */
package com.sz.sarc.entity;

import java.io.Serializable;

/**
 * 版本管理实体类
 */
public class CheckVersion implements Serializable {
    private int id;
    private String createdDate;
    private String updatedDate;

    /**
     * Kept as a number, unlike externalVersion, which is free text; nothing here keeps the two in
     * step.
     */
    private int version;
    private String externalVersion;
    private String url;
    private String upgradeInfo;

    /**
     * Read through isTipUpdates and written through setTipUpdates, so JavaBeans introspection
     * reports a property named tipUpdates.
     */
    private boolean isTipUpdates;

    public CheckVersion() {
    }

    /**
     * Arguments follow the field order exactly and are stored without checks, so nulls and empty
     * strings are accepted.
     */
    public CheckVersion(int id, String createdDate, String updatedDate, int version, String externalVersion, String url, String upgradeInfo, boolean isTipUpdates) {
        this.id = id;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.version = version;
        this.externalVersion = externalVersion;
        this.url = url;
        this.upgradeInfo = upgradeInfo;
        this.isTipUpdates = isTipUpdates;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getExternalVersion() {
        return externalVersion;
    }

    public void setExternalVersion(String externalVersion) {
        this.externalVersion = externalVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpgradeInfo() {
        return upgradeInfo;
    }

    public void setUpgradeInfo(String upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    public boolean isTipUpdates() {
        return isTipUpdates;
    }

    public void setTipUpdates(boolean tipUpdates) {
        this.isTipUpdates = tipUpdates;
    }
}
