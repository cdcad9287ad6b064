package com.sun.media.jmc;

import com.sun.media.jmc.track.MediaTrack;
import com.sun.media.jmc.type.ContainerType;
import com.sun.media.jmc.type.ProtocolType;
import com.sun.media.jmcimpl.MediaPeer;
import com.sun.media.jmcimpl.PeerManager;
import com.sun.media.jmcimpl.PlayerPeer;

import java.awt.Dimension;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * The <code>Media</code> class represents a media object available at a
 * specific {@link URI}.
 * <p>
 * A Media object's properties are read-only; some properties are not available
 * until the <code>Media</code> object has been prepared. Extending
 * <code>Media</code> is discouraged, as it is implemented using a peer and
 * any extension would not have access to that peer.
 *
 * <h3>Metadata</h3>
 * <p>
 * Media objects provide access to common metadata, similar to the
 * functionality provided by JMF. Metadata lookups return either
 * <code>null</code> or a value of the requested type.
 */
public class Media {

    /**
     * A constant to represent the time of an unknown duration. If the timebase
     * represents positions or lengths of clips in a database, it's convenient
     * to have a concept of an indefinite length. This canonical value
     * represents that duration.
     */
    public static final double TIME_UNKNOWN = Double.NEGATIVE_INFINITY;

    /**
     * Kept exactly as passed to the constructor and may be null; getProtocolType then returns
     * null.
     */
    URI uri;
    /**
     * Peer (hidden) information
     */
    private MediaPeer peer;

    /**
     * Cache the ProtocolType. This microoptimization is for common, linear
     * execution: {@link #getURI()} followed by {@link #getProtocolType()}, in
     * which case, this variable will be initialized just once.
     */
    private ProtocolType protocolType;

    /**
     * Creates a media object using the specified URI reference.
     *
     * @param uri the URI reference represented by this media object
     * @throws MediaUnavailableException if media is not available
     * @throws MediaUnsupportedException if media is not supported
     * @throws MediaCorruptedException if media is corrupted
     */

    public Media(URI uri) throws MediaUnavailableException,
            MediaUnsupportedException, MediaCorruptedException {
        this.uri = uri;
        protocolType = null;
        // Only an exact Media instance gets a peer. Any subclass keeps peer null, so every
        // peer-backed getter falls back to its default: null tracks, metadata and container type,
        // TIME_UNKNOWN duration, and a 0x0 frame size.
        if (getClass() == Media.class) {
            // subclasses get no peer
            peer = PeerManager.getMediaPeer(uri);
        }
    }

    /**
     * Returns a list containing all the tracks for this Media, or
     * <code>null</code> if the tracks are not available.
     *
     * @return a list containing all the tracks for this Media
     * @see MediaTrack
     */
    public List<MediaTrack> getMediaTracks() {
        return (peer != null) ? peer.getMediaTracks() : null;
    }

    /**
     * Returns the duration of this Media object in seconds.
     * <p>
     * If the duration is unknown,
     * <code>getDuration()</code> will return <code>TIME_UNKNOWN</code>.
     *
     * @return the duration of this Media object in seconds.
     */
    public double getDuration() {
        if (peer != null) {
            return peer.getDuration();
        }
        return TIME_UNKNOWN;
    }

    /**
     * Get the container type for this Media source.
     *
     * @return the media container type
     */
    public ContainerType getContainerType() {
        if (peer != null) {
            return peer.getContainerType();
        }
        return null;
    }

    /**
     * Returns the protocol type of the media handled by this Media object.
     * <p>
     * If the media is unknown, the protocol type will be null.
     *
     * @return the protocol type of the media handled by this Media object.
     * @see ProtocolType
     */
    public ProtocolType getProtocolType() {
        // Looked up lazily and cached. A null result is not cached, so the scheme lookup runs
        // again on every call until it yields a type.
        if (protocolType == null && uri != null) {
            protocolType = ProtocolType.getTypeForScheme(uri.getScheme());
        }
        return protocolType;
    }

    /**
     * Returns the URI of this Media object as specified to the constructor.
     *
     * @return the URI of this Media object
     */
    public URI getURI() {
        return uri;
    }

    /**
     * Returns the metadata property associated with this media, for the
     * specified key if such a property exists; otherwise <code>null</code> is
     * returned. Attempting to access an object to which this instance is not
     * assignable will also cause <code>null</code> to be returned. The type
     * of the object returned by this method should correspond to the type
     * returned by {@link #getMetadata()}, if this method is used to access
     * the object.
     *
     * @param key in whose associated property is to be returned
     * @param clazz the type to which the instance must be assignable
     *
     * @return the value to which the key is mapped or
     * <code>null</code> if there is no mapping or if the object is
     * not assignable to the class of the <code>clazz</code>
     * parameter.
     *
     * @see #getMetadata()
     *
     */
    public <T> T getMetadata(String key, Class<T> clazz) {
        Map<String, Object> metadata = getMetadata();
        if (metadata != null) {
            Object value = metadata.get(key);
            // isInstance is false for null, so a missing key and a value of the wrong type both
            // give null. clazz is only dereferenced when a metadata map exists.
            if (clazz.isInstance(value)) {
                return clazz.cast(value);
            }
        }
        return null;
    }

    /**
     * Returns a map of all metadata properties for this object.
     *
     * @return a map of metadata properties for this object.
     *
     * @see #getMetadata(java.lang.String, java.lang.Class)
     * @see Map
     */
    public Map<String, Object> getMetadata() {
        return (peer != null) ? peer.getMetadata() : null;
    }

    /**
     * Returns the frame size of the media object. If this object has no video,
     * it will return <code>(0,0)</code>.
     *
     * @return the frame size of the media object
     */
    public Dimension getFrameSize() {
        if (peer != null) {
            Dimension d;
            // A peer that reports no frame size is treated as having no video. The 0x0 fallback is
            // a new Dimension on every call.
            if ((d = peer.getFrameSize()) != null) {
                return d;
            }
        }
        return new Dimension(0, 0);
    }

    /**
     * Returns the playerPeer which corresponds to this media object.
     * This may return null, and any logic should be able to handle that.
     */
    PlayerPeer getPlayerPeer() {
        // Package-private. Null when there is no peer or when the peer carries no player.
        PlayerPeer retval = null;
        if (peer != null) {
            retval = peer.getPlayerPeer();
        }
        return retval;
    }
}
