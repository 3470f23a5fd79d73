package com.sz.sarc.entity.requestParameter;

/**
 * Body of examination/chapterExercise/recordInfo and examination/history-subject/record: the mode
 * or record type, the question and, for chapter progress, the chapter.
 */
public class QqcsRecordInfo {
    private int type;
    private long subjectId;
    private Long chapterId;

    public void setType(int type) {
        this.type = type;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }
}
