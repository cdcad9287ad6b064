package com.sun.media.jmc;

/**
 * Thrown when the media at a URI cannot be reached or read.
 */
public class MediaUnavailableException extends MediaException {

    /**
     * Constructs a <code>MediaUnavailableException</code> with a message and a
     * cause.
     *
     * @param message the detail message
     * @param cause the underlying cause
     */
    public MediaUnavailableException(String message, Throwable cause) {
        super(message, cause);
    }
}
