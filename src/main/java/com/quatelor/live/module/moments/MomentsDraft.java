package com.quatelor.live.module.moments;

import java.io.Serializable;

/**
 * An unsent moment post, kept by LocalDataSource until it is published or dropped. Nothing in the
 * app reads its content yet, so it holds none.
 */
public class MomentsDraft implements Serializable {
}
