/*
 * Keeps process-wide state in static fields: the application context and instance, the server base
 * URL, the token, the last update-prompt date, status flags, and the shared preferences named
 * config. onCreate sets context, instance and sp, and restores token and startDate from those
 * preferences. The static getters that rely on them give null or defaults until it has run. Login
 * info, user info and three experience lists live on the instance and are reached through
 * getInstance.
 */
package com.sz.sarc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.sz.sarc.entity.userinfo.Add_educationalExperience;
import com.sz.sarc.entity.userinfo.Add_projectExperiences;
import com.sz.sarc.entity.userinfo.Add_workExperiences;
import com.sz.sarc.entity.userinfo.LoginInfo;
import com.sz.sarc.entity.userinfo.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends MultiDexApplication {

    private static Context context;
    private static MyApplication instance;
    /**
     * MainActivity appends request paths straight to this value, so it has to keep its trailing
     * slash.
     */
    private static String baseURL = "https://recruit.example/";
    private static int isToken;
    /**
     * 用户
     */
    private UserInfo userInfo;
    /**
     * token
     */
    private static String token = "";
    /**
     * 登录
     */
    private LoginInfo loginInfo;

    private static SharedPreferences sp;

    private List<Add_educationalExperience> educationalExperienceList = new ArrayList<>();

    private List<Add_workExperiences> workExperiencesList = new ArrayList<>();

    private List<Add_projectExperiences> projectExperiencesList = new ArrayList<>();

    private static String startDate="";

    public static String getStartDate() {
        // An empty value means no prompt date was ever saved. A fixed past timestamp is returned
        // instead, so MainActivity's day-gap check triggers an update check.
        if("".equals(startDate)){
            startDate="2022-09-20 00:00:00";
        }
        return startDate;
    }

    public static void setStartDate(String startDate) {
        MyApplication.startDate = startDate;
    }


    private static int status;

    public static int getStatus() {
        return status;
    }

    public static void setStatus(int status) {
        MyApplication.status = status;
    }

    public static int getIsToken() {
        return isToken;
    }

    public static void setIsToken(int isToken) {
        MyApplication.isToken = isToken;
    }

    public List<Add_educationalExperience> getEducationalExperienceList() {
        return educationalExperienceList;
    }

    public void setEducationalExperienceList(List<Add_educationalExperience> educationalExperienceList) {
        this.educationalExperienceList = educationalExperienceList;
    }

    /**
     * Returns the live list held on the instance, so additions are seen by every caller of the
     * getters.
     */
    public static List<Add_educationalExperience> addEducationalExperienceList() {
        return getInstance().educationalExperienceList;
    }

    public List<Add_workExperiences> getWorkExperiencesList() {
        return workExperiencesList;
    }

    public void setWorkExperiencesList(List<Add_workExperiences> workExperiencesList) {
        this.workExperiencesList = workExperiencesList;
    }

    public List<Add_projectExperiences> getProjectExperiencesList() {
        return projectExperiencesList;
    }

    public void setProjectExperiencesList(List<Add_projectExperiences> projectExperiencesList) {
        this.projectExperiencesList = projectExperiencesList;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;
        instance = this;

        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        // Restores the saved token, or keeps an empty string if none was stored.
        token = sp.getString("token","");
        // Is empty when never saved, and getStartDate then maps it to its default.
        startDate = sp.getString("startDate","");


    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        MyApplication.context = context;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static void setInstance(MyApplication instance) {
        MyApplication.instance = instance;
    }

    public static String getBaseURL() {
        return baseURL;
    }

    public static void setBaseURL(String baseURL) {
        MyApplication.baseURL = baseURL;
    }

    /**
     * 获取用户的登录信息
     */
    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    /**
     * 设置loginInfo
     */
    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    /**
     * 获取本地保存的登录信息,若未保存登录信息,则为空
     */
    public static LoginInfo L() {
        // Depends on instance, which stays null until onCreate has run.
        return getInstance().loginInfo;
    }

    /**
     * 获取用户的基本的信息
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 设置用户的基本的信息
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 获取本地保存的用户基本信息,若未保存则为空
     */
    public static UserInfo U() {
        // Like L(), this depends on onCreate having set the instance first.
        return getInstance().userInfo;
    }

    public String getToken() {
        // Falls back to loginInfo's token only while the static token is empty, and caches it.
        // Once a token is cached, later loginInfo changes are ignored until setToken replaces it.
        if ("".equals(token)){
            if (loginInfo !=null){
                if (TextUtils.isEmpty(loginInfo.getToken())){
                    token = "";
                }else {
                    token = loginInfo.getToken();
                }
            }
        }
        return token;
    }

    public static void setToken(String token) {
        MyApplication.token = token;
    }


    public static SharedPreferences getSp() {
        // Is null only if called before onCreate has assigned sp.
        if (MyApplication.sp !=null){
            return MyApplication.sp;
        }else {
            return null;
        }
    }

}
