/*
 * Load progress states; AppViewModel checks RUNNING to skip overlapping gold refreshes.
 */
package com.quatelor.live.constants;

public enum LoadStatus {
    IDLE, RUNNING, SUCCESS, FAILURE
}
