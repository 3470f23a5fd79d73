/*
 * Stand-in for the update library com.cretin.www.cretinautoupdatelibrary, which the package
 * registries here do not serve. Written from the app's callers (MainActivity); only the members
 * they call.
 */
package com.cretin.www.cretinautoupdatelibrary.model;

/**
 * How the update offer behaves. The stand-in keeps the settings; its offer is one plain dialog
 * whatever the theme, and the download is left to the browser.
 */
public class UpdateConfig {

    private int uiThemeType;
    private boolean needFileMD5Check;
    private int dataSourceType;
    private boolean autoDownloadBackground;
    private boolean showNotification;

    public UpdateConfig setUiThemeType(int uiThemeType) {
        this.uiThemeType = uiThemeType;
        return this;
    }

    public UpdateConfig setNeedFileMD5Check(boolean needFileMD5Check) {
        this.needFileMD5Check = needFileMD5Check;
        return this;
    }

    public UpdateConfig setDataSourceType(int dataSourceType) {
        this.dataSourceType = dataSourceType;
        return this;
    }

    public UpdateConfig setAutoDownloadBackground(boolean autoDownloadBackground) {
        this.autoDownloadBackground = autoDownloadBackground;
        return this;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }
}
