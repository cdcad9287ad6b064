package com.sun.media.jmc.control;

import java.awt.color.ColorSpace;
import java.nio.IntBuffer;

/**
 * Container class for exchanging video frame data.
 * The pixel data is held in an <code>IntBuffer</code> together with the
 * frame width, height, line stride, pixel format and color space.
 */
public class VideoDataBuffer {

    /**
     * Formats supported for transmitting the video data. Each format specifies
     * pixel component order for 32 bit unsigned integer pixel words.
     */
    public enum Format {

        XRGB,
        XBGR
    }
    IntBuffer buffer;
    int width, height, lineStride;
    Format format;
    ColorSpace colorSpace;

    /**
     * Private, so outside code can only build a buffer through the full constructor.
     */
    private VideoDataBuffer() {
    }

    /**
     * Nothing is validated. The buffer is held by reference, not copied, so writes through either
     * holder are seen by the other.
     */
    public VideoDataBuffer(IntBuffer b, int w, int h, int stride,
            Format format, ColorSpace cs) {
        buffer = b;
        width = w;
        height = h;
        lineStride = stride;
        this.format = format;
        colorSpace = cs;
    }

    public void setBuffer(IntBuffer b) {
        buffer = b;
    }

    public IntBuffer getBuffer() {
        return buffer;
    }

    public void setWidth(int w) {
        width = w;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int h) {
        height = h;
    }

    public int getHeight() {
        return height;
    }

    public void setFormat(Format f) {
        format = f;
    }

    public Format getFormat() {
        return format;
    }

    /**
     * Line stride is the offset between successive horizontal lines.
     */
    public void setLineStride(int stride) {
        // Following the definition above, with a stride of 640, row 3 starts 3 * 640 = 1920
        // positions after row 0, whatever the width.
        lineStride = stride;
    }

    public int getLineStride() {
        return lineStride;
    }

    public void setColorSpace(ColorSpace cs) {
        colorSpace = cs;
    }

    public ColorSpace getColorSpace() {
        return colorSpace;
    }
}
