package com.sun.media.jmc;

/**
 * Thrown when the media can be read but no provider supports its format.
 */
public class MediaUnsupportedException extends MediaException {

    /**
     * Constructs a <code>MediaUnsupportedException</code> with a message.
     *
     * @param message the detail message
     */
    public MediaUnsupportedException(String message) {
        super(message);
    }

    /**
     * Constructs a <code>MediaUnsupportedException</code> with a message and a
     * cause.
     *
     * @param message the detail message
     * @param cause the underlying cause
     */
    public MediaUnsupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}
