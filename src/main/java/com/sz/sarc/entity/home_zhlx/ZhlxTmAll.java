package com.sz.sarc.entity.home_zhlx;

import java.io.Serializable;
import java.util.List;

/**
 * One question: type 1 single choice, 2 multiple choice, 3 judgement. answer holds the letters of
 * the right options in option order (e.g. "AC").
 */
public class ZhlxTmAll implements Serializable {
    private int id;
    private int subjectType;//1单选 2多选 3判断
    private String title;//题目
    private String titlePicture;//题目图片
    private String answer;//答案
    private List<Answers> answers;//选项
    private String analysis;//解析
    private String chapterName;//所属章节

    public int getId() {
        return id;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlePicture() {
        return titlePicture;
    }

    public String getAnswer() {
        return answer;
    }

    public List<Answers> getAnswers() {
        return answers;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getChapterName() {
        return chapterName;
    }
}
