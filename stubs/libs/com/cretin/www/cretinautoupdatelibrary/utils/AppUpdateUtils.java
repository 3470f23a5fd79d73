/*
 * Stand-in for the update library com.cretin.www.cretinautoupdatelibrary, which the package
 * registries here do not serve. Written from the app's callers (MainActivity); only the members
 * they call.
 */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;

/**
 * Offers a newer version: checkUpdate shows a dialog on the screen in front with the version
 * name, the update log and a button that opens the download URL.
 */
public class AppUpdateUtils {

    private static AppUpdateUtils instance;
    private static Application application;
    private UpdateConfig updateConfig;
    private Activity topActivity;

    private AppUpdateUtils() {
    }

    public static AppUpdateUtils getInstance() {
        if (instance == null) {
            instance = new AppUpdateUtils();
        }
        return instance;
    }

    /**
     * Keeps the config and follows the app's screens, so the offer can show on the one in front.
     */
    public static void init(Application app, UpdateConfig config) {
        AppUpdateUtils utils = getInstance();
        utils.updateConfig = config;
        if (application != app) {
            application = app;
            app.registerActivityLifecycleCallbacks(utils.callbacks);
        }
    }

    public UpdateConfig getUpdateConfig() {
        if (updateConfig == null) {
            updateConfig = new UpdateConfig();
        }
        return updateConfig;
    }

    /**
     * Shows the offer when info's version code is newer than the installed one.
     */
    public void checkUpdate(final DownloadInfo info) {
        if (application == null) {
            throw new RuntimeException("AppUpdateUtils.init must be called first");
        }
        if (info == null || info.getProdVersionCode() <= installedVersionCode()) {
            return;
        }
        final Activity activity = topActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (info.getProdVersionName() == null ? "" : info.getProdVersionName()))
                .setMessage(info.getUpdateLog() == null ? "" : info.getUpdateLog())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    if (info.getApkUrl() != null && !info.getApkUrl().isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getApkUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private int installedVersionCode() {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            topActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (topActivity == activity) {
                topActivity = null;
            }
        }
    };
}
