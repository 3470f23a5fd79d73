package com.sz.sarc.entity.userinfo;

/**
 * One resume of the user as recruit/resume/findResumeAndRecommenAll returns it: the same fields as
 * {@link Edit_resume} (id, name, personal advantage text and the three lists of experiences).
 */
public class Resumes extends Edit_resume {
}
