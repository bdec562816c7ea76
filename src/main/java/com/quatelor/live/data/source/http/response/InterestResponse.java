package com.quatelor.live.data.source.http.response;

import java.util.List;

/**
 * The interest tags to choose from (Gson): at most max of them, the user's choice selected.
 */
public class InterestResponse {
    private int max;
    private List<Interest> result;

    public int getMax() {
        return max;
    }

    public List<Interest> getResult() {
        return result;
    }

    /** An interest tag. */
    public static class Interest {
        private int id;
        private String name;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
