package com.sz.sarc.entity.requestParameter;

/**
 * Body of recruit/user/update-password: the new password and the SMS code sent to the phone.
 */
public class QqcsUpdatePwd {
    private String password;
    private String smsCode;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
