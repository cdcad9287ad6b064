package com.sun.media.jmc.track;

import com.sun.media.jmc.type.EncodingType;

/**
 * MediaTrack represents one track of a media object, such as its audio or its
 * video.
 *
 * @see VideoTrack
 */
public class MediaTrack {

    private EncodingType encoding;
    private String name;

    /**
     * Constructs a <code>MediaTrack</code> object with a given encoding and
     * name.
     *
     * @param encoding the track encoding
     * @param name the track name
     */
    public MediaTrack(EncodingType encoding, String name) {
        this.encoding = encoding;
        this.name = name;
    }

    /**
     * Get the encoding of this track.
     *
     * @return track encoding
     */
    public EncodingType getEncoding() {
        return encoding;
    }

    /**
     * Get the name of this track.
     *
     * @return track name
     */
    public String getName() {
        return name;
    }
}
