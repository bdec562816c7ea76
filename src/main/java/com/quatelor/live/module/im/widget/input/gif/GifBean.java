package com.quatelor.live.module.im.widget.input.gif;

/**
 * One GIF of the panel: where it is, its size in pixels and its file size in bytes, as an image
 * message carries them.
 */
public class GifBean {
    private final String url;
    private final int width;
    private final int height;
    private final int size;

    public GifBean(String url, int width, int height, int size) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSize() {
        return size;
    }
}
