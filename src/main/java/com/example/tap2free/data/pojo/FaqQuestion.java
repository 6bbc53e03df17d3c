/*
 * Holds one question and its answer read from JSON, plus an isExpanded flag that starts false
 * unless the JSON carries it and is otherwise changed through setExpanded.
 */
package com.example.tap2free.data.pojo;

import com.google.gson.annotations.SerializedName;

public class FaqQuestion {
    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;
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
