package com.quatelor.live.data.source.http.response;

/**
 * How a match partner played by the app behaves in a quick-match call (Gson): when it likes the
 * user back and when it asks or answers questions. Chances are percentages, times "min,max" in
 * seconds. A part the server leaves out reads as empty (no chances), as the callers read both
 * parts without a check.
 */
public class MatchStrategyResponse {
    private LoveConfig loveConfig;
    private QuestionConfig qaConfig;

    public LoveConfig getLoveConfig() {
        return loveConfig != null ? loveConfig : new LoveConfig();
    }

    public QuestionConfig getQaConfig() {
        return qaConfig != null ? qaConfig : new QuestionConfig();
    }

    /** When the partner likes the user: on its own, or after the user liked it. */
    public static class LoveConfig {
        private int userNoClickRobotClickPR;
        private String robotVideoPlayTime;
        private int userClickRobotClickPR;
        private String userClickRobotClickTime;

        public int getUserNoClickRobotClickPR() {
            return userNoClickRobotClickPR;
        }

        public String getRobotVideoPlayTime() {
            return robotVideoPlayTime;
        }

        public int getUserClickRobotClickPR() {
            return userClickRobotClickPR;
        }

        public String getUserClickRobotClickTime() {
            return userClickRobotClickTime;
        }
    }

    /** When the partner asks the user questions and answers the user's, and the rule behind it. */
    public static class QuestionConfig {
        private String robotQuestionTriggerId;
        private int robotQuestionPR;
        private int robotQuestionTime;
        private int userQuestionPR;
        private int userQuestionTime;

        public String getRobotQuestionTriggerId() {
            return robotQuestionTriggerId;
        }

        public int getRobotQuestionPR() {
            return robotQuestionPR;
        }

        public int getRobotQuestionTime() {
            return robotQuestionTime;
        }

        public int getUserQuestionPR() {
            return userQuestionPR;
        }

        public int getUserQuestionTime() {
            return userQuestionTime;
        }
    }
}
