package com.quatelor.live.data.eventbus;

import java.io.Serializable;

/**
 * Asks the app to fetch the user's info and then run an action: 0 broadcasts a gender change.
 */
public class FetchUserInfoWithActionEvent implements Serializable {

    private int action;

    public FetchUserInfoWithActionEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
