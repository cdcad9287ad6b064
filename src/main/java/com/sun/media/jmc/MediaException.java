package com.sun.media.jmc;

/**
 * The <code>MediaException</code> class is the base of the exceptions thrown
 * when media cannot be opened, played or controlled.
 * <p>
 * It is unchecked, so it may be thrown where no <code>throws</code> clause is
 * declared.
 */
public class MediaException extends RuntimeException {

    /**
     * Constructs a <code>MediaException</code> with a message.
     *
     * @param message the detail message
     */
    public MediaException(String message) {
        super(message);
    }

    /**
     * Constructs a <code>MediaException</code> with a message and a cause.
     *
     * @param message the detail message
     * @param cause the underlying cause
     */
    public MediaException(String message, Throwable cause) {
        super(message, cause);
    }
}
