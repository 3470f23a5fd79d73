package com.sz.sarc.entity.requestParameter;

/**
 * Body of recruit/user/realAuth: the ID card number and the real name.
 */
public class QqcsSmrz {
    private String idCard;
    private String name;

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setName(String name) {
        this.name = name;
    }
}
