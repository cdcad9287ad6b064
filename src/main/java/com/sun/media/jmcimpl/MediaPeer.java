package com.sun.media.jmcimpl;

import com.sun.media.jmc.track.MediaTrack;
import com.sun.media.jmc.type.ContainerType;

import java.awt.Dimension;
import java.util.List;
import java.util.Map;

/**
 * Java Peer interface for the Media
 *
 * <br>MediaPeerImpl implements this interface
 */
public interface MediaPeer {

    /** Return the media tracks for this media object. */
    public List<MediaTrack> getMediaTracks();

    /** Return the duration of this media object in seconds. */
    public double getDuration();

    /** Return the container type for this media source. */
    public ContainerType getContainerType();

    /** Get the metadata of this media object. */
    public Map<String, Object> getMetadata();

    /** Return the frame size of the video, or null if there is none. */
    public Dimension getFrameSize();

    /** Return the player peer of this media object; may be null. */
    public PlayerPeer getPlayerPeer();
}
