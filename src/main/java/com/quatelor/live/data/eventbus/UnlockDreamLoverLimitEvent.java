/*
 * Carries only a uid, in a public field set by the constructor.
 */
package com.quatelor.live.data.eventbus;

/**
 * 已解锁梦中情人达到上限
 */
public class UnlockDreamLoverLimitEvent {

  public long uid;

  public UnlockDreamLoverLimitEvent(long uid) {
    this.uid = uid;
  }
}
