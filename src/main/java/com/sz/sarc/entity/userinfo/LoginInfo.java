package com.sz.sarc.entity.userinfo;

import java.io.Serializable;

/**
 * 登录结果: the token sent back as Authorization on later calls.
 */
public class LoginInfo implements Serializable {

    private String token;
    private String phone;

    public LoginInfo() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
