package com.sun.media.jmc;

/**
 * Thrown when an operation is not supported by the media object.
 */
public class OperationUnsupportedException extends MediaException {

    /**
     * Constructs an <code>OperationUnsupportedException</code> with a message.
     *
     * @param message the detail message
     */
    public OperationUnsupportedException(String message) {
        super(message);
    }
}
