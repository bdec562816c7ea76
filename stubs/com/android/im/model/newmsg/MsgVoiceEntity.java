/*
 * Stand-in for the IM SDK's voice message payload (com.android.im, not served).
 */
package com.android.im.model.newmsg;

public class MsgVoiceEntity extends MsgExtensionData {
    private static final long serialVersionUID = 1L;

    public String fileId;
    /** Where the recording can be loaded from: a hub URL, or the local file. */
    public String url;
    public String localPath;
    /** Length in seconds. */
    public int duration;
}
