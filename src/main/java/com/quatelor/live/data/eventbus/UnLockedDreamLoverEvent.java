/*
 * Pairs a uid with a success flag in public fields that any holder can change.
 */
package com.quatelor.live.data.eventbus;

/**
 * 解锁梦中情人结果
 */
public class UnLockedDreamLoverEvent {

  public long uid;

  public boolean success;

  public UnLockedDreamLoverEvent(long uid, boolean success) {
    this.uid = uid;
    this.success = success;
  }
}
