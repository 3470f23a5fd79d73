package com.sz.sarc.entity.home_zhlx;

import java.io.Serializable;

/**
 * One option of a question: its text, whether it belongs to the right answer, and whether the
 * user has ticked it (kept on the client only).
 */
public class Answers implements Serializable {
    private String content;//选项内容
    private boolean correct;//是否为正确选项
    private boolean checked;//是否已选中

    public String getContent() {
        return content;
    }

    public boolean isCorrect() {
        return correct;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
