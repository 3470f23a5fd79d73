package com.sz.sarc.entity.requestParameter;

import java.io.Serializable;

/**
 * 登录请求: phone with an SMS code (phone-register) or a password (password-register).
 */
public class QqcsLogin implements Serializable {

    private String phone;
    private String smsCode;
    private String password;

    public QqcsLogin() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
