package com.sun.media.jmcimpl;

import com.sun.media.jmc.Media;
import com.sun.media.jmc.MediaException;
import com.sun.media.jmc.track.MediaTrack;
import com.sun.media.jmc.track.VideoTrack;
import com.sun.media.jmc.type.ContainerType;

import java.awt.Dimension;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the Media Peer Hierarchy.
 * This is for one MediaPeer; it delegates to the wrapped Media object.
 * 
 */
public class MediaPeerImpl implements MediaPeer {

        /**
         * Required to be non-null. Every query except isSeekable and getPlayerPeer is answered by
         * this Media.
         */
        private Media      media;
    private boolean      isSeekable;

    /**
     * A null media is rejected with a MediaException whose cause is an IllegalArgumentException.
     */
    protected MediaPeerImpl(Media media, boolean isSeekable) 
                                // Store the Media that created us
    {   if (media==null) throw new MediaException("Cannot create MediaPeerImpl.", new IllegalArgumentException("media == null!"));

        this.media = media;
        this.isSeekable = isSeekable;
    }

    /** Return the media tracks for this media object.
     *  @return the list of media tracks for this object. 
     */
    public List<MediaTrack> getMediaTracks() 
    {   return(media.getMediaTracks());
    }

    /** Return the duration of this media object in seconds,
        or TIME_UNKNOWN if the duration is undetermined. */
    public double getDuration() 
    {   return(media.getDuration());
    }

    /** Return the container type for this media source. */
    public ContainerType    getContainerType() 
    {   return(media.getContainerType());
    }
        
    /** Get a metadata value. Return null if no such metadata
        found or if it is not of the requested type. */
    public <T> T getMetadata(String key, Class<T> clazz) 
    {   return(media.getMetadata(key, clazz));
    }

    /** Get the metadata of this media object. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getMetadata() 
    {   return(media.getMetadata());
    }

    /** Is this media source seekable?  True if yes, false if not. */
    public boolean isSeekable()
    {   return(isSeekable);
    }

    /**
     * Returns the size of the first video track whose size is non-null. Gives null when there are
     * no tracks, no video tracks, or only null sizes. Media.getFrameSize turns a null from its
     * peer into 0x0.
     */
    public Dimension getFrameSize() {
        Dimension msize = null;
        List<MediaTrack> tracks = getMediaTracks();
        if (tracks == null) {
            return(msize);
        }
        for (MediaTrack track : tracks) {
            if (! (track instanceof VideoTrack) ) {
                continue;
            }
            msize = ((VideoTrack)track).getFrameSize();
            if (msize != null) {
                break;
            }
        }
        return(msize);
    }

    public PlayerPeer getPlayerPeer() {
        // Always null, so a Media backed by this peer also reports no player.
        return null;
    }
}
