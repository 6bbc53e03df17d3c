package com.example.tap2free.data.pojo;

import r8.b_2;

/**
 * question and answer have no setters and are only read back.
 */
public class FaqQuestion {
    @b_2("question")
    private String question;

    @b_2("answer")
    private String answer;
    /**
     * isExpanded has no annotation and starts false; only setExpanded changes it.
     */
    boolean isExpanded;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }


    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
