package com.sun.media.jmc;

/**
 * Thrown when the media is in a supported format but its data is corrupted.
 */
public class MediaCorruptedException extends MediaException {

    /**
     * Constructs a <code>MediaCorruptedException</code> with a message.
     *
     * @param message the detail message
     */
    public MediaCorruptedException(String message) {
        super(message);
    }
}
