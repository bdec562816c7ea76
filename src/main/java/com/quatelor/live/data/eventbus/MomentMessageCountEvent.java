/*
 * Wraps a single count in a public long field set by the constructor.
 */
package com.quatelor.live.data.eventbus;

public class MomentMessageCountEvent {

    public long count;

    public MomentMessageCountEvent(long count) {
        this.count = count;
    }
}
