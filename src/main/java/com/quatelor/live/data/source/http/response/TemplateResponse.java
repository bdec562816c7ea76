package com.quatelor.live.data.source.http.response;

import java.util.ArrayList;

/**
 * Chat message templates in the asked language (Gson).
 */
public class TemplateResponse {
    private ArrayList<String> result;

    public ArrayList<String> getResult() {
        return result;
    }
}
