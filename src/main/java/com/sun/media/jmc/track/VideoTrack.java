package com.sun.media.jmc.track;

import com.sun.media.jmc.type.EncodingType;

import java.awt.Dimension;

/**
 * VideoTrack implements a MediaTrack that encapsulates video content.
 *
 */
public class VideoTrack extends MediaTrack {


    /**
     * May be null. MediaPeerImpl.getFrameSize skips video tracks whose size is null and uses the
     * next one.
     */
    private Dimension frameSize;
    private float frameRate;

    private boolean hasAlphaChannel;

    /**
     * Constructs a <code>VideoTrack</code> object with a given encoding,
     * name, frame size, frame rate and alpha channel flag.
     *
     * @param encoding the track encoding
     * @param name the track name
     * @param frameSize the frame size.
     * @param frameRate the frame rate.
     * @param providesAlpha whether the video frames have an alpha channel.
     */
    public VideoTrack(EncodingType encoding, String name, Dimension frameSize, float frameRate, boolean providesAlpha) {
        super(encoding, name);
        this.frameSize = frameSize;
        // Stored as given, with no range check.
        this.frameRate = frameRate;
        this.hasAlphaChannel = providesAlpha;
    }

    public VideoTrack(EncodingType encoding, String name, Dimension frameSize, float frameRate) {
        // Tracks built without the flag report no alpha channel.
        this(encoding, name, frameSize, frameRate, false);
    }

    /**
     * Get the frame rate, in frames per second.
     *
     * @return frame rate
     */
    public float getFrameRate() {
        return frameRate;
    }

    /**
     * Get the frame size.
     *
     * @return frame size
     */
    public Dimension getFrameSize() {
        return frameSize;
    }

    /**
     * Whether the video frames have an alpha channel.
     *
     * @return video frames with an alpha channel?
     */
    public boolean hasAlphaChannel() {
        return this.hasAlphaChannel;
    }
}
