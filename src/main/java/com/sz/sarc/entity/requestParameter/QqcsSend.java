package com.sz.sarc.entity.requestParameter;

/**
 * Body of recruit/user-position/create: what is sent (1 resume, 2 letter) and to which position.
 */
public class QqcsSend {
    private int type;
    private long positionId;

    public void setType(int type) {
        this.type = type;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }
}
