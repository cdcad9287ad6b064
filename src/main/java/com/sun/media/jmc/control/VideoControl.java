package com.sun.media.jmc.control;

import com.sun.media.jmc.OperationUnsupportedException;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * The <code>VideoControl</code> interface exposes some control over the process
 * of rendering video content.
 *
 */
public interface VideoControl extends MediaControl {

    /**
     * The possible resize behaviors for this video control.
     */
    public enum ResizeBehavior {
        /**
         * Do not resize the video frame.
         */
        None,
        /**
         * Preserve the aspect ratio of the video frame when resizing.
         */
        Preserve,
        /**
         * Stretch the video frame to the requested dimensions, even
         * though that might change the aspect ratio.
         */
        Stretch,
    };

    /**
     * Sets the resize behavior of the output video frame. Note that this will
     * not physically change the size of the component that the video is being
     * played back on, but rather maintain a pre-defined resize behavior.
     *
     * @param behavior of the output video frame.
     *
     * @see ResizeBehavior
     */
    void setResizeBehavior(ResizeBehavior behavior);

    /**
     * Returns the physical size of the video frame of the media.
     *
     * @return physical size of the video frame of the media.
     *
     */
    Dimension getFrameSize();

    /**
     * Sets the area used on the <i>source</i> video frame from where color
     * information is picked up. A null region indicates that the entire
     * source frame is used.
     *
     * @param region specifying the location and size on the source video frame
     * of the media from where to use color information.
     */
    void setSourceRegion(Rectangle region);

    /**
     * Sets the fullscreen mode of the media object.
     *
     * @throws OperationUnsupportedException if fullscreen mode is not supported
     * by the media object.
     */
    void setFullScreen(boolean fullScreen) throws OperationUnsupportedException;

}
