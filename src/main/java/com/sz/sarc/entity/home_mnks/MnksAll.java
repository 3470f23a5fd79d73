package com.sz.sarc.entity.home_mnks;

import com.sz.sarc.entity.home_zhlx.Answers;
import com.sz.sarc.entity.home_zhlx.ZhlxTmAll;

import java.io.Serializable;
import java.util.List;

/**
 * One exam question as the mock exam and the question lookup receive it: the question and its
 * options.
 */
public class MnksAll implements Serializable {
    private ZhlxTmAll subject;
    private List<Answers> answers;

    public ZhlxTmAll getSubject() {
        return subject;
    }

    public List<Answers> getAnswers() {
        return answers;
    }
}
