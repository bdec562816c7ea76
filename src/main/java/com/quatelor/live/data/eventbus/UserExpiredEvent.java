/*
 * Serializable, read-only wrapper for an int code that the constructor sets once and getCode
 * returns.
 */
package com.quatelor.live.data.eventbus;

import java.io.Serializable;

/**
 * 用户数据过期事件
 */
public class UserExpiredEvent implements Serializable {

    private int code;

    public UserExpiredEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
