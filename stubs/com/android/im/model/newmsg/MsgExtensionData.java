/*
 * Stand-in for the IM SDK's message payload base type (com.android.im, not served).
 */
package com.android.im.model.newmsg;

import java.io.Serializable;

public class MsgExtensionData implements Serializable {
    private static final long serialVersionUID = 1L;
}
