package com.sun.media.jmc.event;

import java.awt.Dimension;

/**
 * A video size event.
 */
public class SizeChangedEvent extends MediaEvent {

    /**
     * Size of the video.
     */
    private Dimension size;

    /**
     * Constructs a video size event.
     */
    public SizeChangedEvent(double timestamp, String description, Object source,
            Dimension size) {
        super(timestamp, description, source);
        // Stored by reference. Later changes to the caller's Dimension show through getSize.
        this.size = size;
    }

    /**
     * Returns the current size of the video.
     *
     * @return the current size of the video.
     */
    public Dimension getSize() {
        return size;
    }
}
