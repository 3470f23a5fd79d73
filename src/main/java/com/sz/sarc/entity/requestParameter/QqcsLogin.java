package com.sz.sarc.entity.requestParameter;

/**
 * 登录请求: phone with an SMS code (phone-register) or a password (password-register).
 */
public class QqcsLogin {

    private String phone;
    private String smsCode;
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
