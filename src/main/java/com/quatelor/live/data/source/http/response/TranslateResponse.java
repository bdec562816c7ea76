package com.quatelor.live.data.source.http.response;

/**
 * A translated text (Gson).
 */
public class TranslateResponse {
    private String text;

    public String getText() {
        return text;
    }
}
