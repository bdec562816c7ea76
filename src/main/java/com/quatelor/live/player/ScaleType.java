package com.quatelor.live.player;

/**
 * How the video player fits the picture into its view.
 */
public enum ScaleType {
    /** Fills the view, cutting off what sticks out. */
    CENTER_CROP,
    /** Shows the whole picture, centred, with bars where it does not fill the view. */
    FIT_CENTER,
    /** Stretches the picture to the view. */
    FIT_XY
}
