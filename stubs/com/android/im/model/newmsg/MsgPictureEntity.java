/*
 * Stand-in for the IM SDK's picture message payload (com.android.im, not served).
 */
package com.android.im.model.newmsg;

public class MsgPictureEntity extends MsgExtensionData {
    private static final long serialVersionUID = 1L;

    /** The picture's id on the hub (its upload id, or its URL for a GIF). */
    public String fileId;
    /** Where the picture can be loaded from: a hub URL, or a local file before the upload. */
    public String url;
    /** The local file of a picture this device sent. */
    public String localPath;
    public int width;
    public int height;
    public long size;
}
