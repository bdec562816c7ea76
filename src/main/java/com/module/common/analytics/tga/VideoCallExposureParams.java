package com.module.common.analytics.tga;

import java.util.HashMap;

/**
 * Analytics properties of the card or list a video call was offered from, keyed by property name.
 * Events copy them (new JSONObject(params)); it travels with the call's user in a Bundle.
 */
public class VideoCallExposureParams extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;
}
