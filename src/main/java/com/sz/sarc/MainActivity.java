/*
 * Hosts four tab fragments in one container and, at most about once a day, asks the server whether
 * a newer build exists. Checking a radio button calls onCheckedChanged, which gets the tab's
 * fragment from FragmentInstanceManager and hands it to switchFragment to fill the container. The
 * update check runs loadCheckVersion. Its success callback stores the server's version fields and
 * calls checkVersion. Only a higher server version code leads on to showDialogUpdate, which saves
 * the current time as the last prompt date and passes the stored values to AppUpdateUtils.
 */
package com.sz.sarc;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.sz.sarc.entity.CheckVersion;
import com.sz.sarc.fragment.FragmentInstanceManager;
import com.sz.sarc.fragment.HomeFragment;
import com.sz.sarc.fragment.LearningFragment;
import com.sz.sarc.fragment.MyFragment;
import com.sz.sarc.fragment.WorkFragment;
import com.sz.sarc.httpservice.serviceapi.UserApi;
import com.sz.sarc.httpservice.subscribers.HttpSubscriber;
import com.sz.sarc.httpservice.subscribers.SubscriberOnListener;
import com.sz.sarc.util.DebugUtil;
import com.sz.sarc.util.ToastUtil;
import com.sz.sarc.util.Util;

import java.util.Date;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rb_fragment_home)
    RadioButton rb_fragment_homepage;
    @BindView(R.id.rb_fragment_learning)
    RadioButton rb_fragment_learning;
    @BindView(R.id.rb_fragment_work)
    RadioButton rb_fragment_work;
    @BindView(R.id.rb_fragment_my)
    RadioButton rb_fragment_my;
    @BindView(R.id.rg_content_fragment)
    RadioGroup mRadioGroup;
    private FragmentManager mFragmentManager;
    private  Fragment current_fragment;

    private int serviceVersionCode = 0; //服务器上的版本号
    private String apkUrl =""; //服务器上的新版本下载地址
    private String upgradeInfo=""; //更新内容
    private String externalVersion="";
    private boolean isAutoUpdateBackground=false;
    private boolean isCheckFileMD5 = false;

    private SharedPreferences spf;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before mRadioGroup is used below, since that field is only filled by this bind.
        ButterKnife.bind(this);
        //获取FragmentManage对象
        mFragmentManager = getSupportFragmentManager();
        //绑定监听器
        mRadioGroup.setOnCheckedChangeListener(this);
        //初始化默认选中
        mRadioGroup.check(R.id.rb_fragment_home);

        spf =  MyApplication.getSp();
        // The editor is kept so that cacheStartDate can write the prompt date.
        editor = spf.edit();
        AppUpdateUtils.init((Application) MyApplication.getContext(), AppUpdateUtils.getInstance().getUpdateConfig());


        //距上次提示更新已超过一天时，检查新版本
        Date startDate = new Date();
        // On first run nothing is saved, so getStartDate returns its fixed past default and the
        // check runs. The saved string must match the pattern that cacheStartDate writes.
        if (Util.getGapCount(Util.stringToDate(MyApplication.getStartDate(),"yyyy-MM-dd HH:mm:ss"),startDate)>=1){
            loadCheckVersion();
        }

    }

    /**
     * 提供导航栏切换选项
     *
     * @param checkedId
     */
    public void switchNavigationFragment(int checkedId) {
        // RadioGroup.check fires onCheckedChanged only when the id differs from the current one,
        // so asking for the tab already shown swaps nothing.
        mRadioGroup.check(checkedId);
    }

    /**
     * 提供Fragment切换方法
     *
     * @param fragment
     */
    public void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Pops each back-stack entry so a tab always opens at its root. The pops are queued, and
        // the replace committed below runs after them.
        int count = mFragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            mFragmentManager.popBackStack();
        }
        current_fragment = fragment;
        // Replace removes whatever fragment is in fl_container, so only one tab fragment is
        // attached at a time.
        transaction.replace(R.id.fl_container, fragment);
        transaction.commit();
    }

    /**
     * RadioGroup选中事件监听
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id with no case leaves the container as it is.
        switch (checkedId) {
            case R.id.rb_fragment_home:
                switchFragment(FragmentInstanceManager.getInstance().getFragment(HomeFragment.class));
                break;
            case R.id.rb_fragment_learning:
                switchFragment(FragmentInstanceManager.getInstance().getFragment(LearningFragment.class));
                break;
            case R.id.rb_fragment_work:
                switchFragment(FragmentInstanceManager.getInstance().getFragment(WorkFragment.class));
                break;
            case R.id.rb_fragment_my:
                switchFragment(FragmentInstanceManager.getInstance().getFragment(MyFragment.class));
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void loadCheckVersion() {
        // The installed version code is the last path segment, e.g. code 12 gives
        // ".../recruit/version/check-version/12".
        String url = MyApplication.getBaseURL() + "recruit/version/check-version/"+getVersionCode();
        UserApi.getInstance().checkVersion(url,new HttpSubscriber<CheckVersion>(new SubscriberOnListener<CheckVersion>() {
            @Override
            public void onSucceed(CheckVersion checkVersion) {
                // These fields must be set before checkVersion, because showDialogUpdate reads
                // them to build the download info.
                serviceVersionCode = checkVersion.getVersion();
                externalVersion=checkVersion.getExternalVersion();
                apkUrl = checkVersion.getUrl();
                upgradeInfo=checkVersion.getUpgradeInfo();
                checkVersion();
            }

            @Override
            public void onError(int errorCode, String message) {
                // On failure only a toast is shown. The prompt date is not updated, so the check
                // runs again on the next launch.
                ToastUtil.showToast(message);
            }
        },MainActivity.this));
    }

    //APP升级检查
    //STEP1：首先获取当前应用的版本号
    private int getVersionCode(){
        PackageInfo packInfo = null;
        PackageManager manager = getPackageManager();
        try {
            packInfo = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DebugUtil.debug("TAG","版本名"+packInfo.versionName);
        DebugUtil.debug("TAG","版本号"+packInfo.versionCode);
        // This integer versionCode is the value compared with the server's version.
        return packInfo.versionCode;
    }

    //STEP2：检查服务器上软件的版本号有没有变化
    public void checkVersion(){
        // The comparison is strict: installed 12 against server 12 shows nothing, while 12 against
        // 13 opens the dialog.
        if (getVersionCode() < serviceVersionCode){
            showDialogUpdate();
        }
    }

    //STEP3：发现版本号有变化了，弹出升级窗口，供用户选择升级操作
    private void showDialogUpdate() {

        // The date is saved before the dialog appears, so even a declined update is not offered
        // again for a day.
        cacheStartDate();

        DownloadInfo info=new DownloadInfo()
                .setApkUrl(apkUrl)
                .setProdVersionCode(serviceVersionCode)
                .setProdVersionName(externalVersion)
                .setUpdateLog(upgradeInfo);
        //UI主题
        AppUpdateUtils.getInstance().getUpdateConfig().setUiThemeType(312);
        // Both the MD5 check and background download stay off, because isCheckFileMD5 and
        // isAutoUpdateBackground keep their false initial values in this class.
        AppUpdateUtils.getInstance().getUpdateConfig().setNeedFileMD5Check(isCheckFileMD5);
        AppUpdateUtils.getInstance().getUpdateConfig().setDataSourceType(12);
        AppUpdateUtils.getInstance().getUpdateConfig().setAutoDownloadBackground(isAutoUpdateBackground);
        if(isAutoUpdateBackground){
            AppUpdateUtils.getInstance().getUpdateConfig().setShowNotification(true);//自动下载的时候才需要把状态显示出来
        }else {
            AppUpdateUtils.getInstance().getUpdateConfig().setShowNotification(true);
        }
        // Hands the server's URL, version code, version name and log to the library, which shows
        // the upgrade UI.
        AppUpdateUtils.getInstance().checkUpdate(info);
    }

    private void cacheStartDate() {
        // Uses the same pattern that onCreate parses, and keeps the value both in memory and in
        // preferences. commit writes it synchronously.
        MyApplication.setStartDate(Util.dateToString(new Date(),"yyyy-MM-dd HH:mm:ss"));
        editor.putString("startDate", MyApplication.getStartDate());
        editor.commit();
    }
}
