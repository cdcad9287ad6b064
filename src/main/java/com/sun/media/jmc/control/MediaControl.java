package com.sun.media.jmc.control;

/**
 * The <code>MediaControl</code> interface is the base of the controls that a
 * media object exposes.
 *
 * @see VideoControl
 */
public interface MediaControl {
}
