/*
 * Holds one event string in a public field; the constructor accepts any value, including null.
 */
package com.quatelor.live.data.eventbus;

public class RandomMatchEvent {

    public String event;

    public RandomMatchEvent(String event) {
        this.event = event;
    }

}
