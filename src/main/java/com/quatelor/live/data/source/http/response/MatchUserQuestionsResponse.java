/*
 * Gson fills the nested lists by field name: result holds the Question objects, and each Question
 * holds its Answer objects; the getters return those lists as read, so a list left out of the
 * reply stays null.
 */
package com.quatelor.live.data.source.http.response;

import java.util.List;

/**
 * The questions the user can ask a match partner, each with its answers (Gson).
 */
public class MatchUserQuestionsResponse {
    private List<Question> result;

    public List<Question> getResult() {
        return result;
    }

    /**
     * A question has its id and text, and the answers offered for it.
     */
    public static class Question {
        private String questionId;
        private String question;
        private List<Answer> answers;

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestion() {
            return question;
        }

        public List<Answer> getAnswers() {
            return answers;
        }
    }

    /**
     * An answer has its own id, and content is its text.
     */
    public static class Answer {
        private String answerId;
        private String content;

        public String getAnswerId() {
            return answerId;
        }

        public String getContent() {
            return content;
        }
    }
}
