package com.sun.media.jmc.event;

import java.util.EventObject;

/**
 * A media event, delivered to the queue given to a player peer.
 */
public class MediaEvent extends EventObject {

    /**
     * Media time of the event, in seconds.
     */
    private double timestamp;
    private String description;

    /**
     * Constructs a media event.
     *
     * @param timestamp the media time of the event, in seconds
     * @param description a short description of the event
     * @param source the object on which the event occurred
     */
    public MediaEvent(double timestamp, String description, Object source) {
        super(source);
        this.timestamp = timestamp;
        this.description = description;
    }

    /**
     * Returns the media time of the event, in seconds.
     *
     * @return the media time of the event
     */
    public double getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the description of the event.
     *
     * @return the description of the event
     */
    public String getDescription() {
        return description;
    }
}
